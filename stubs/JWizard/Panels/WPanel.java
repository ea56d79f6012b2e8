// Stand-in for the toolbench host's panel, which can't be had: a plain JPanel.
package JWizard.Panels;

import javax.swing.JPanel;

public class WPanel extends JPanel
{
}
