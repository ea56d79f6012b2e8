// Stand-in for the toolbench host's symbol view, which can't be had: draws the ports of the
// wizard's list of items, inputs on the left and outputs on the right.
package JWizard.Symbol;

import JWizard.CnxItems.CnxPort;
import JWizard.CnxItems.CnxStateList;
import JWizard.CnxSymItems.CnxSymGroup;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JPanel;

public class DefWizardSymbol extends JPanel
{
    private static final int ROW = 20;
    private static final int WIDTH = 320;

    /** The wizard's list of items. */
    protected ArrayList<CnxPort> m_cnxItemsList = CnxStateList.getItems();

    public CnxSymGroup getSymGroupsList()
    {
        return new CnxSymGroup(m_cnxItemsList);
    }

    public void updateSymbol()
    {
        revalidate();
        repaint();
    }

    public void updateDisplay()
    {
        updateSymbol();
    }

    public Dimension getPreferredSize()
    {
        int intIn = 0;
        for (CnxPort port : m_cnxItemsList)
        {
            intIn += port.isInput() ? 1 : 0;
        }
        return new Dimension(WIDTH, ROW * (Math.max(intIn, m_cnxItemsList.size() - intIn) + 3));
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        int intLeft = 30;
        int intRight = WIDTH - 30;
        g.drawRect(intLeft, ROW / 2, intRight - intLeft, getPreferredSize().height - ROW);
        int intInRow = 0;
        int intOutRow = 0;
        for (CnxPort port : m_cnxItemsList)
        {
            String strText = port.getWidth() > 1
                ? port.getName() + "[" + (port.getWidth() - 1) + "..0]" : port.getName();
            if (port.isInput())
            {
                int y = ROW * (2 + intInRow++);
                g.drawLine(5, y, intLeft, y);
                g.drawString(strText, intLeft + 4, y + 4);
            }
            else
            {
                int y = ROW * (2 + intOutRow++);
                g.drawLine(intRight, y, WIDTH - 5, y);
                g.drawString(strText, intRight - 4 - g.getFontMetrics().stringWidth(strText), y + 4);
            }
        }
    }
}
