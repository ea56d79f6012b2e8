// Stand-in for the toolbench host's component, which can't be had: the Swing JRadioButton.
package JWizard.WComponents;

import javax.swing.JRadioButton;

public class WRadioButton extends JRadioButton
{
    public WRadioButton(String strText)
    {
        super(strText);
    }
}
