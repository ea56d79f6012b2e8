import JWizard.Main.JWizardClass;

import altera.ipbu.flowbase.exceptions.EntryNotFoundException;
import altera.ipbu.flowbase.netlist.legacy.NetlistWriteablePrivateInterface;

import java.util.Iterator;
import java.util.Vector;

/**
 * Wizard data document wrapper that handles view changes
 */
public abstract class WizardDoc
{
	/**
	 * Views are notified in the order they registered.
	 */
	protected Vector m_vecViews = new Vector();

	/**
	 * Register a view with the document to be notified when
	 * doc changes state
	 * @param objView the view to registerView
	 */
	public void registerView(WizardView objView)
	{
		// Duplicates are not checked. A view registered twice is notified twice.
		m_vecViews.addElement(objView);
		// The new view receives the current state at once.
		objView.docStateChanged();
	}

	/**
	 * Unregister a view so that it will no longer be
	 * notified when doc changes state
	 * @param objView the view to unregister
	 */
	public void unRegisterView(WizardView objView)
	{
		// Removes only the first occurrence of the view.
		if (m_vecViews.remove(objView) == false)
			throw new IllegalArgumentException("Attempt to remove" +
				" an unregistered WizardView");
	}

	/**
	 * Notify views that document has changed state. This should
	 * be called any time a change in the document is made that
	 * should be reflected in the views.
	 */
	protected void fireDocStateChanged()
	{
		// The iterator is fail-fast. A view that registers or unregisters during notification
		// causes a ConcurrentModificationException.
		Iterator iterator = m_vecViews.iterator();

		while (iterator.hasNext())
			((WizardView)iterator.next()).docStateChanged();
	}

	/**
	 * Writing to a cnx file does nothing here; always reports success.
	 */
	public boolean writeToCNXFile(String strFilename)
	{
		return true;
	}

	protected int getIntegerPrivate(String strName, int defaultval)
	{
		String            strValue;

		try
		{
			// A stored value of "12" gives 12. An empty or non-numeric value gives defaultval.
			strValue = getPrivateValue(strName, ""+defaultval);
			return Integer.parseInt(strValue);
		}
		catch (NumberFormatException exception)
		{
			return defaultval;
		}
				
	}

	protected String getPrivateValue(String strName, String strDefaultValue)
	{
		String retValue = strDefaultValue;

		try
		{
			// If the entry is not found, the default is kept.
			retValue = ((NetlistWriteablePrivateInterface)JWizardClass.getIPTBWizardPrivates()).getPrivate(strName).getValue();
		}
		catch (EntryNotFoundException e)
		{
		}

		return retValue;
	}

	protected boolean getBooleanPrivate(String strName, boolean booDefault)
	{
				// Only "true", in any case, gives true. Any other stored value, such as "yes",
				// gives false rather than the default.
				return (Boolean.valueOf(getPrivateValue(strName, ""+booDefault)).booleanValue());
	}

	protected String getStringPrivate(String strName, String strDefault)
	{
		return getPrivateValue(strName, strDefault);

	}

}
