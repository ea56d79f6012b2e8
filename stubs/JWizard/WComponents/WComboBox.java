// Stand-in for the toolbench host's component, which can't be had: the Swing JComboBox.
package JWizard.WComponents;

import javax.swing.JComboBox;

public class WComboBox extends JComboBox<Object>
{
}
