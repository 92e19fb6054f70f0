// Stand-in for the toolkit's OneDListModel (stubs/): a Swing ListModel over a OneDModel.
package oracle.bali.ewt.model;

import javax.swing.AbstractListModel;

/**
 * Shows a OneDModel in a JList. Each change of the model reaches the list as a contents change
 * over the event's range, so the list keeps its selected index.
 */
public class OneDListModel extends AbstractListModel implements OneDModelListener
{
  private OneDModel _model;

  public OneDListModel(OneDModel model)
  {
    _model = model;
    _model.addModelListener(this);
  }

  public int getSize()
  {
    return _model.getItemCount();
  }

  public Object getElementAt(int index)
  {
    return _model.getData(index);
  }

  public void itemsAdded(OneDModelEvent event)
  {
    _fireChanged(event);
  }

  public void itemsRemoved(OneDModelEvent event)
  {
    _fireChanged(event);
  }

  private void _fireChanged(OneDModelEvent event)
  {
    int start = event.getStartIndex();
    fireContentsChanged(this, start, start + event.getItemCount() - 1);
  }
}
