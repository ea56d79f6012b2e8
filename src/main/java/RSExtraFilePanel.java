/*
 * Shows the extra files the wizard will generate: a vector-file checkbox with a read-only name
 * field, and two read-only memory-file fields. The constructor stacks these in a single column
 * inside a titled panel and registers the panel as a view of the document. On each docStateChanged
 * call, the memory fields are filled from the document's filenames or blanked and disabled,
 * depending on the encoder, erasure and variable flags.
 */
import JWizard.Panels.WXPanel;
import JWizard.Utilities.CnxGlobal;
import JWizard.WComponents.WLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

public class RSExtraFilePanel extends WXPanel implements WizardView {

    private RSWizardDoc m_objDoc;
    private JCheckBox m_objVectorFileCheck = new JCheckBox("Generate Vector File");
    private JTextField m_objVectorTextField = new JTextField();
    private WLabel m_objLabel = new WLabel("The following memory file will be generated:");
    // left memory
    private JTextField m_objMemTextOne = new JTextField();
    // right memory
    private JTextField m_objMemTextTwo = new JTextField();

    public RSExtraFilePanel(RSWizardDoc objDoc) {
        m_objDoc = objDoc;
        TitledBorderPanel panel = new TitledBorderPanel("Extra files generated");
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        panel.setLayout(gbl);
        gbc.weighty = 1.0;
        gbc.weightx = 1.0;
        // Setting REMAINDER on the shared constraints once means every component added below ends
        // its own row, so they all stack in one column.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.BOTH;

        m_objVectorFileCheck.setFont(CnxGlobal.STD_ARIAL_PLAIN);
        m_objVectorTextField.setFont(CnxGlobal.STD_ARIAL_PLAIN);

        m_objMemTextOne.setFont(CnxGlobal.STD_ARIAL_PLAIN);
        m_objMemTextTwo.setFont(CnxGlobal.STD_ARIAL_PLAIN);

        // spacer that sets the minimum panel width
        Component spacer = Box.createHorizontalStrut(300);
        gbl.setConstraints(spacer, gbc);
        panel.add(spacer);

        // put the checkbox in its place
        gbc.insets = new Insets(5, 3, 5, 5);
        // These insets remain on the reused constraints object, so every component added after the
        // checkbox gets the same padding.
        gbl.setConstraints(m_objVectorFileCheck, gbc);
        panel.add(m_objVectorFileCheck);

        // add the vector file textbox
        m_objVectorTextField.setEditable(false);
        gbl.setConstraints(m_objVectorTextField, gbc);
        panel.add(m_objVectorTextField);

        // put memory file label in its place
        gbl.setConstraints(m_objLabel, gbc);
        panel.add(m_objLabel);

        // add the left Memory file text box
        m_objMemTextOne.setEditable(false);
        gbl.setConstraints(m_objMemTextOne, gbc);
        panel.add(m_objMemTextOne);

        // add the right Memory file text box
        m_objMemTextTwo.setEditable(false);
        gbl.setConstraints(m_objMemTextTwo, gbc);
        panel.add(m_objMemTextTwo);

        add(panel);

        // register with document
        m_objDoc.registerView(this);
    }

    public void docStateChanged() {
        // The label's enabled state follows getInvFileStatus alone and is not tied to the field
        // logic below.
        m_objLabel.setEnabled(m_objDoc.getInvFileStatus());

        //Right side memory
        if (m_objDoc.isEncoder() == false && m_objDoc.supportsErasures() == true && m_objDoc.isVariable() == true) {
            // Only a decoder that supports erasures and is variable needs the second memory file;
            // an encoder, or a decoder without erasures or variable mode, goes to the else branch.
            m_objMemTextTwo.setEnabled(true);
            m_objMemTextTwo.setText(m_objDoc.getAlphaFilename());
        }
        else {
            // The text is cleared so that a filename from an earlier configuration does not stay
            // visible in the disabled field.
            m_objMemTextTwo.setText("");
            m_objMemTextTwo.setEnabled(false);
        }
        //Left side memory
        if (m_objDoc.isEncoder() == false) {
            // Every decoder gets the first memory file, so whenever the second field is filled
            // this one is filled as well.
            m_objMemTextOne.setEnabled(true);
            m_objMemTextOne.setText(m_objDoc.getInvFilename());
        }
        else {
            m_objMemTextOne.setEnabled(false);
            m_objMemTextOne.setText("");
        }

    }

}
