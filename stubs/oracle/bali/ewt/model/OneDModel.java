// Stand-in for the toolkit's OneDModel (stubs/).
package oracle.bali.ewt.model;

/**
 * A list of items that tells its listeners of changes.
 */
public interface OneDModel
{
  public int getItemCount();

  public Object getData(int index);

  public void setData(int index, Object data);

  public void addModelListener(OneDModelListener listener);

  public void removeModelListener(OneDModelListener listener);
}
