// Stand-in for the toolbench host's component, which can't be had: the Swing JLabel.
package JWizard.WComponents;

import javax.swing.JLabel;

public class WLabel extends JLabel
{
    public WLabel(String strText)
    {
        super(strText);
    }
}
