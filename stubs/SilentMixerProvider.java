// Stand-in for a sound card, for the run and the tests only (these machines have none): a
// Java Sound mixer whose Clip reads the decoded PCM, plays nothing, and fires STOP once the
// clip's length has passed in real time after start(), or at stop().

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Offers one mixer that supports only Clip lines; getMixer answers through a proxy that creates a
 * SilentClip handler per line, and calls it does not handle fall to object, which answers equals,
 * hashCode and toString and gives fixed defaults otherwise.
 */
public class SilentMixerProvider extends MixerProvider {

   static final Mixer.Info INFO = new Mixer.Info("Silent", "stubs", "Silent sound device", "1") {
   };

   public Mixer.Info[] getMixerInfo() {
      return new Mixer.Info[] {INFO};
   }

   public Mixer getMixer(Mixer.Info info) {
      return (Mixer)Proxy.newProxyInstance(Mixer.class.getClassLoader(), new Class[] {Mixer.class}, new InvocationHandler() {
         public Object invoke(Object mixer, Method m, Object[] args) {
            String name = m.getName();
            if (name.equals("getMixerInfo")) {
               return INFO;
            } else if (name.equals("isLineSupported")) {
               return Boolean.valueOf(((Line.Info)args[0]).getLineClass() == Clip.class);
            } else if (name.equals("getMaxLines")) {
               return Integer.valueOf(AudioSystem.NOT_SPECIFIED);
            } else if (name.equals("getLine")) {
               // Any getLine request gets a new Clip here, while a real Mixer throws
               // IllegalArgumentException for a line it does not support.
               return Proxy.newProxyInstance(Clip.class.getClassLoader(), new Class[] {Clip.class}, new SilentClip());
            }
            return object(mixer, m, args);
         }
      });
   }

   static Object object(Object proxy, Method m, Object[] args) {
      Class type = m.getReturnType();
      if (m.getName().equals("equals")) {
         return Boolean.valueOf(proxy == args[0]);
      } else if (m.getName().equals("hashCode")) {
         return Integer.valueOf(System.identityHashCode(proxy));
      } else if (m.getName().equals("toString")) {
         return "silent";
      }
      // Every other call returns false, zero or null, so isOpen and isRunning stay false, unlike a
      // real Clip after open and start.
      return type == boolean.class ? (Object)Boolean.FALSE : type == int.class ? (Object)Integer.valueOf(0)
            : type == long.class ? (Object)Long.valueOf(0) : type == float.class ? (Object)Float.valueOf(0) : null;
   }

   static class SilentClip implements InvocationHandler {

      private Vector listeners = new Vector();
      private long length;
      private long started;
      private Thread timer;

      public synchronized Object invoke(final Object clip, Method m, Object[] args) throws IOException {
         String name = m.getName();
         if (name.equals("open") && args != null && args.length == 1) {
            AudioInputStream in = (AudioInputStream)args[0];
            AudioFormat f = in.getFormat();
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0;) {
               pcm.write(b, 0, n);
            }
            length = (long)(pcm.size() / f.getFrameSize() * 1000000L / f.getFrameRate());
         } else if (name.equals("addLineListener")) {
            listeners.addElement(args[0]);
         } else if (name.equals("removeLineListener")) {
            listeners.removeElement(args[0]);
         } else if (name.equals("start") && timer == null) {
            started = System.currentTimeMillis();
            timer = new Thread() {
               public void run() {
                  try {
                     Thread.sleep(length / 1000);
                     finish(clip, this);
                  } catch (InterruptedException e) {
                  }
               }
            };
            timer.start();
         } else if (name.equals("stop") && timer != null) {
            timer.interrupt();
            finish(clip, timer);
         } else if (name.equals("close") && timer != null) {
            timer.interrupt();
            timer = null;
         } else if (name.equals("getMicrosecondLength")) {
            return Long.valueOf(length);
         } else if (name.equals("getMicrosecondPosition")) {
            return Long.valueOf(timer == null ? 0 : Math.min(length, (System.currentTimeMillis() - started) * 1000));
         } else {
            return object(clip, m, args);
         }
         return null;
      }

      void finish(Object clip, Thread t) {
         Vector l;
         synchronized (this) {
            if (timer != t) {
               return;
            }
            timer = null;
            l = (Vector)listeners.clone();
         }
         for (int i = 0; i < l.size(); i++) {
            ((LineListener)l.elementAt(i)).update(new LineEvent((Line)clip, LineEvent.Type.STOP, 0));
         }
      }
   }
}
