/*
 * Callback interface receiving the name of a style that changed.
 */
package unnamed;

public interface StyleListener {

   void onStyleChanged(String name);
}
