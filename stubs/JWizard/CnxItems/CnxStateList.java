// Stand-in for the toolbench host's list of wizard items, which can't be had.
package JWizard.CnxItems;

import JWizard.Utilities.CnxException;

import java.util.ArrayList;

/**
 * The wizard's list of items, which the symbol shows.
 */
public class CnxStateList
{
    private static final ArrayList<CnxPort> s_items = new ArrayList<CnxPort>();

    public static ArrayList<CnxPort> getItems()
    {
        return s_items;
    }

    /**
     * Replaces the item of that name, or adds it.
     */
    public static void updateState(String strName, CnxPort objItem, int intTypeID) throws CnxException
    {
        if (intTypeID != CnxPort.getCnxTypeID())
        {
            throw new CnxException("Unknown item type " + intTypeID + " for " + strName);
        }
        for (int i = 0; i < s_items.size(); i++)
        {
            if (s_items.get(i).getName().equals(strName))
            {
                s_items.set(i, objItem);
                return;
            }
        }
        s_items.add(objItem);
    }
}
