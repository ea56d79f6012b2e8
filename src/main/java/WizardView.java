/**
 * A view of the wizard document: told each time the document changes state.
 */
public interface WizardView
{
	/**
	 * Called by the document after a change that the view should reflect.
	 */
	public void docStateChanged();
}
