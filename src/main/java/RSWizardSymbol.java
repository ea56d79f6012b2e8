import JWizard.CnxItems.CnxPort;
import JWizard.CnxItems.CnxStateList;
import JWizard.Symbol.DefWizardSymbol;
import JWizard.Utilities.CnxException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Wizard symbol that follows the ports of the RS wizard document.
 */
public class RSWizardSymbol extends DefWizardSymbol implements WizardView
{
    private RSWizardDoc m_objDoc;

    /**
     * Constructor for RSWizardSymbol.
     */
    public RSWizardSymbol(RSWizardDoc objDoc)
    {
        super();

        m_objDoc = objDoc;
        // registerView calls docStateChanged right away, so the ports exist before updateSymbol
        // runs.
        m_objDoc.registerView(this);
        updateSymbol();
    }

    /**
     * Rebuilds the symbol's ports from the document.
     */
    @Override
    public void docStateChanged()
    {
        // A CnxException is printed and stops the loop, so ports after the failing one are left out.
        // The display is still refreshed below.
        try
        {
            //	Update the symbol's ports from the document
            m_cnxItemsList.clear();
            ArrayList       list = m_objDoc.getPorts();
            CnxPort         port;

            Iterator iterator = list.iterator();

            while (iterator.hasNext())
            {
                port = (CnxPort) iterator.next();

                CnxStateList.updateState(port.getName(), port, CnxPort.getCnxTypeID());
            }
        }
        catch (CnxException e)
        {
            e.printStackTrace();
        }

        // Redraws only while the symbol is on screen.
        if (isShowing())
            updateDisplay();
    }
}
