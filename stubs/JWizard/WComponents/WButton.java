// Stand-in for the toolbench host's component, which can't be had: the Swing JButton.
package JWizard.WComponents;

import javax.swing.JButton;

public class WButton extends JButton
{
    public WButton(String strText)
    {
        super(strText);
    }
}
