/*
 * Reads a pipe-separated input file (its path must end in "csv") and shows the first line's values
 * in a tabbed Swing form, checks the form, and hands every value to IvaTrimestraleBUS.creaFile
 * together with the input and output paths. When that call succeeds and the PDF box is ticked, it
 * also draws a PDF next to the output path: a cover page that overlays the form values on one
 * image, then one detail page per input line with its amounts overlaid on another image. The iText
 * fields document, writer and cb are shared by elabora, creaPDF and writeLineCF. creaPDF(true, …)
 * must run first to bind the writer. Each page opens a text block in creaPDF that elabora closes
 * before the next page. Input columns are matched to widgets or page positions purely by their
 * index after splitting on "|".
 */
package drarodor;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfContentByte;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

/**
 * Each form widget is an instance field. The PDF fields below carry state from one page to the
 * next, so one window can only build one PDF at a time.
 */
public class IvaTrimestrale extends JFrame {

    /** Crea una nuova Finestra IvaTrimestrale */
    public IvaTrimestrale() {
        // Every widget field stays null until initComponents has built it, so no handler or helper
        // can run before this call returns.
        initComponents();
    }

    //serve per la gestione dei PDF (inizio)
    com.itextpdf.text.Document document;
    /**
     * Bound to the current document by creaPDF(true, …). It is kept for the later detail pages,
     * which only call newPage and take their content layer from this same writer.
     */
    com.itextpdf.text.pdf.PdfWriter writer;
    com.itextpdf.text.Image logoInt;
    /**
     * Holds the content layer of the page being drawn. It is non-null only between creaPDF, which
     * sets it and calls beginText, and elabora, which calls endText and clears it. writeLineCF
     * draws through it, so it may only be called inside that window.
     */
    com.itextpdf.text.pdf.PdfContentByte cb = null;
    /**
     * Rebuilt on every page as the standard Helvetica font with the CP1252 encoding and no
     * embedding. It is set to size 10 before any text is drawn.
     */
    com.itextpdf.text.pdf.BaseFont bf;
    /**
     * Passed to JOptionPane as an array message, so each element is shown on its own line. getMsg
     * and the success path in elabora both reuse it.
     */
    String[] multiLineMsg;
    //serve per la gestione dei PDF (fine)

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        // All components are created before any layout code because the GroupLayout groups below
        // refer to them. Only jTabbedPane2 and the three action buttons are placed on the content
        // pane at the end of this method.
        jTabbedPane3 = new JTabbedPane();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jTabbedPane2 = new JTabbedPane();
        jPanel6 = new JPanel();
        jLabel5 = new JLabel();
        fPercorsoInput = new JTextField();
        btApriFinestraIn = new JButton();
        jLabel8 = new JLabel();
        fPercorsoOutput = new JTextField();
        btApriFinestraOut = new JButton();
        fFlagCreaStampaFile = new JCheckBox();
        fNumInterno = new JTextField();
        jLabel6 = new JLabel();
        jPanel1 = new JPanel();
        fTICCSD = new JTextField();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        fTICPIV = new JTextField();
        jLabel29 = new JLabel();
        fTICPIC = new JTextField();
        jLabel52 = new JLabel();
        fTIFLIG = new JCheckBox();
        jSeparator1 = new JSeparator();
        jSeparator2 = new JSeparator();
        jSeparator3 = new JSeparator();
        jLabel19 = new JLabel();
        fTICFDS = new JTextField();
        jLabel20 = new JLabel();
        fTICFSD = new JTextField();
        jLabel53 = new JLabel();
        jLabel31 = new JLabel();
        jLabel24 = new JLabel();
        fTICFIS = new JTextField();
        jLabel33 = new JLabel();
        fTICFOR = new JTextField();
        fTIANNO = new JTextField();
        fTIMULT = new JTextField();
        jSeparator5 = new JSeparator();
        jLabel34 = new JLabel();
        jLabel22 = new JLabel();
        fTICFID = new JTextField();
        jLabel55 = new JLabel();
        fTICCAD = new JTextField();
        jPanel5 = new JPanel();
        jLabel30 = new JLabel();
        jSeparator4 = new JSeparator();
        jLabel21 = new JLabel();
        fTICFIN = new JTextField();
        fTIFFIN = new JCheckBox();
        jLabel32 = new JLabel();
        fTIUIMP = new JTextField();
        jLabel54 = new JLabel();
        jSeparator6 = new JSeparator();
        jLabel23 = new JLabel();
        fTICFPS = new JTextField();
        fTIFCON = new JCheckBox();
        fTIFFIR = new JCheckBox();
        // Only the selected index of this combo is read or set anywhere. Its model order (blank,
        // 1, 2) is therefore the value that is imported, sent to creaFile and printed.
        fTIFIMP = new JComboBox<>();
        jLabel25 = new JLabel();
        bImportaDati = new JToggleButton();
        btElabora = new JButton();
        btChiudi = new JButton();

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 627, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 377, Short.MAX_VALUE)
        );

        jTabbedPane3.addTab("tab1", jPanel2);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        // Closing the frame from its title bar ends the whole process, while the Chiudi button
        // only disposes this window.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Drarodor Iva Trimestrale v.1");
        jTabbedPane2.setToolTipText("Drarodor Iva Trimestrale v.1");
          
        jLabel5.setText("Percorso File Input");

        // The pale yellow background marks the five fields that are required: both paths, year,
        // fiscal code and VAT number. apriFile and controlli reject a blank value in exactly
        // these.
        fPercorsoInput.setBackground(new Color(255, 255, 204));
        fPercorsoInput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fPercorsoInputActionPerformed(evt);
            }
        });

        btApriFinestraIn.setText("...");
        btApriFinestraIn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btApriFinestraInActionPerformed(evt);
            }
        });

        jLabel8.setText("Percorso File Output");

        fPercorsoOutput.setBackground(new Color(255, 255, 204));
        fPercorsoOutput.setToolTipText("Il nome del file, nel percorso di output, non deve avere nessun tipo di estensione. \nIl File di Output verrà generato con estensione 'txt'");
        fPercorsoOutput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fPercorsoOutputActionPerformed(evt);
            }
        });

        btApriFinestraOut.setText("...");
        btApriFinestraOut.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btApriFinestraOutActionPerformed(evt);
            }
        });

        // Ticked by default. elabora reads it only after creaFile has returned true, so the PDF is
        // never attempted when that call fails.
        fFlagCreaStampaFile.setSelected(true);
        fFlagCreaStampaFile.setText("Crea Stampa Pdf");
        fFlagCreaStampaFile.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fFlagCreaStampaFileActionPerformed(evt);
            }
        });

        // Disabled, so the user cannot edit it. Only input column 38 fills it, through moveField,
        // and its trimmed text becomes part of the default output name. The single-space start
        // value trims to "", like every other field in this form.
        fNumInterno.setText(" ");
        fNumInterno.setEnabled(false);

        jLabel6.setText("Identificativo");

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fNumInterno, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED, 310, Short.MAX_VALUE)
                        .addComponent(fFlagCreaStampaFile, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fPercorsoInput, GroupLayout.DEFAULT_SIZE, 555, Short.MAX_VALUE)
                            .addComponent(fPercorsoOutput))
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel6Layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(btApriFinestraIn, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btApriFinestraOut, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))))
                .addGap(37, 37, 37))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap(102, Short.MAX_VALUE)
                .addComponent(jLabel5)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(fPercorsoInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btApriFinestraIn))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabel8)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(fPercorsoOutput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btApriFinestraOut))
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGap(26, 26, 26)
                        .addComponent(fFlagCreaStampaFile))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jLabel6)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(fNumInterno, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(60, 60, 60))
        );

        jTabbedPane2.addTab("Home", jPanel6);

        // Text fields start as a single space. Every read in this class trims first, so an
        // untouched field behaves as an empty string in the checks and in the values sent on.
        fTICCSD.setText(" ");

        jLabel26.setText("Anno di imposta");

        jLabel27.setText("- CONTRIBUENTE -");

        jLabel28.setText("Partita IVA");

        fTICPIV.setBackground(new Color(255, 255, 204));
        fTICPIV.setText(" ");

        jLabel29.setText("Partita IVA della controllante (liq. IVA di gruppo)");

        fTICPIC.setText(" ");

        jLabel52.setText("Ultimo mese");

        fTIFLIG.setText("Drarodor gruppo");
        fTIFLIG.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fTIFLIGActionPerformed(evt);
            }
        });

        jLabel19.setText("C.f. Soc. dichiarante");

        fTICFDS.setText(" ");
        fTICFDS.setToolTipText("");

        jLabel20.setText("Codice Fiscale");

        fTICFSD.setText(" ");
        fTICFSD.setToolTipText("");

        jLabel53.setText("Codice Carica");

        jLabel31.setText("- SOSTITUTO  (COMPILARE SE DIVERSO DAL CONTRIBUENTE) -");

        jLabel24.setText("Codice Fiscale");

        fTICFIS.setBackground(new Color(255, 255, 204));
        fTICFIS.setText(" ");
        fTICFIS.setToolTipText("");

        jLabel33.setText("Cod.Fornitura");
        // Label and field for this code are disabled. The value only arrives from column 0 of the
        // imported line and is sent as the first data argument of creaFile.
        jLabel33.setEnabled(false);

        fTICFOR.setText(" ");
        fTICFOR.setEnabled(false);

        fTIANNO.setBackground(new Color(255, 255, 204));
        fTIANNO.setText(" ");

        fTIMULT.setText(" ");

        jLabel34.setText("- DICHIARANTE -");

        jLabel22.setText("Codice Fiscale");

        fTICFID.setText(" ");
        fTICFID.setToolTipText("");

        jLabel55.setText("Codice Carica");

        fTICCAD.setText(" ");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel26, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                                .addGap(42, 42, 42)
                                .addComponent(fTIANNO, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                                .addGap(209, 209, 209)
                                .addComponent(jLabel33, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(fTICFOR, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jLabel31, GroupLayout.PREFERRED_SIZE, 556, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel27)
                            .addComponent(jLabel29, GroupLayout.PREFERRED_SIZE, 278, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel24, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                                .addGap(40, 40, 40)
                                .addComponent(fTICFIS, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jLabel28, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel55, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(fTICCAD, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(fTICPIV, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE))))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                                .addComponent(jSeparator1, Alignment.LEADING)
                                .addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                    .addGap(310, 310, 310)
                                    .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 290, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(jLabel34)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(fTICFSD, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                                .addGap(106, 106, 106)
                                .addComponent(jLabel53, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(fTICCSD, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 600, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(fTICFDS, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(fTICFID, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE))))
                        .addGap(0, 21, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(fTICPIC, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                        .addGap(130, 130, 130)
                        .addComponent(jLabel52, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(fTIMULT, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(fTIFLIG)
                        .addGap(30, 30, 30))))
            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jSeparator5, GroupLayout.PREFERRED_SIZE, 599, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(22, Short.MAX_VALUE))
            )
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel26)
                    .addComponent(jLabel33)
                    .addComponent(fTICFOR, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fTIANNO, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabel27)
                .addGap(5, 5, 5)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel24)
                    .addComponent(fTICFIS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel28)
                    .addComponent(fTICPIV, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jLabel34)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(fTICFID, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel22)
                    .addComponent(jLabel55)
                    .addComponent(fTICCAD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(fTICFDS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel19))
                .addGap(18, 18, 18)
                .addComponent(jLabel29)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(fTICPIC, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel52)
                    .addComponent(fTIMULT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fTIFLIG))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabel31)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel20)
                    .addComponent(fTICFSD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel53)
                    .addComponent(fTICCSD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16))
            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(99, 99, 99)
                    .addComponent(jSeparator5, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(225, Short.MAX_VALUE))
            )
        );

        jTabbedPane2.addTab("Dati Generali", jPanel1);

        jLabel30.setText("- IMPEGNO ALLA PRESENTAZIONE TELEMATICA -");

        jLabel21.setText("C.F Intermediario");

        fTICFIN.setText(" ");
        fTICFIN.setToolTipText("");

        fTIFFIN.setText("Firma Intermediario");
        fTIFFIN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fTIFFINActionPerformed(evt);
            }
        });

        jLabel32.setText("Data Impegno");

        fTIUIMP.setToolTipText("");

        jLabel54.setText("ggmmaaaa");

        jLabel23.setText("Identificativo Prod.Software");

        fTICFPS.setText(" ");
        fTICFPS.setToolTipText("");

        fTIFCON.setText("Conferma");
        fTIFCON.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fTIFCONActionPerformed(evt);
            }
        });

        fTIFFIR.setSelected(true);
        fTIFFIR.setText("Firma Dichiarazione");

        // Ticked and disabled. moveField also forces it on whatever column 9 holds, so elabora
        // always sends "1" for this flag.
        fTIFFIR.setEnabled(false);
        fTIFFIR.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fTIFFIRActionPerformed(evt);
            }
        });

        // Index 0 is the blank entry. Column 14 of the input is used directly as the index, and
        // creaPDF prints the index only when it is above 0.
        fTIFIMP.setModel(new DefaultComboBoxModel<>(new String[] { " ", "1 Predisposta dal contribuente", "2 Predisposta da chi effettua l’invio" }));
        fTIFIMP.setToolTipText("1 la dichiarazione è stata predisposta dal contribuente;  \n2 la dichiarazione è stata predisposta da chi effettua l’invio");

        jLabel25.setText("Impegno alla Trasmissione");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(fTICFIN, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel23, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(fTICFPS, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(fTIFCON, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(fTIFFIR))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel25, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(fTIFIMP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(fTIFFIN, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)
                        .addGap(71, 71, 71)
                        .addComponent(jLabel32, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel54, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fTIUIMP, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(43, Short.MAX_VALUE))
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 386, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addGap(16, 16, 16)
                    .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 584, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(33, Short.MAX_VALUE))
            )
            .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jSeparator6, GroupLayout.PREFERRED_SIZE, 586, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(35, Short.MAX_VALUE))
            )
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(fTICFIN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel21))
                .addGap(22, 22, 22)
                .addComponent(jLabel54)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(fTIUIMP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel32)
                    .addComponent(fTIFFIN))
                .addGap(36, 36, 36)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel25)
                        .addPreferredGap(ComponentPlacement.RELATED, 79, Short.MAX_VALUE)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel23)
                            .addComponent(fTICFPS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fTIFCON)
                            .addComponent(fTIFFIR))
                        .addGap(29, 29, 29))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(fTIFIMP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
            .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addGap(76, 76, 76)
                    .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(245, Short.MAX_VALUE))
            )
            .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addGap(213, 213, 213)
                    .addComponent(jSeparator6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(108, Short.MAX_VALUE))
            )
        );

        jTabbedPane2.addTab("Impegno Presentaz.", jPanel5);

        // A toggle button keeps its pressed state between clicks, but the handler ignores that
        // state and re-imports on every press.
        bImportaDati.setText("Importa Dati");
        bImportaDati.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bImportaDatiActionPerformed(evt);
            }
        });

        btElabora.setText("Elabora");
        btElabora.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btElaboraActionPerformed(evt);
            }
        });

        btChiudi.setText("Chiudi");
        btChiudi.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btChiudiActionPerformed(evt);
            }
        });

        // The tab pane has a fixed height of 353 and sits above a single baseline-aligned row with
        // the three buttons, indented 171 from the left.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jTabbedPane2)
            .addGroup(layout.createSequentialGroup()
                .addGap(171, 171, 171)
                .addComponent(bImportaDati)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btElabora)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btChiudi)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 353, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(bImportaDati)
                    .addComponent(btElabora)
                    .addComponent(btChiudi))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jTabbedPane2.getAccessibleContext().setAccessibleName("Home");
        // Sizes the frame to the preferred sizes given by the layouts above, so the window opens
        // at a fixed layout size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void bImportaDatiActionPerformed(ActionEvent evt) {// GEN-FIRST:event_bImportaDatiActionPerformed
        // The boolean result is discarded here. Any error has already been shown by apriFile or
        // getMsg, or printed as a stack trace.
        importaDati();
    }// GEN-LAST:event_bImportaDatiActionPerformed

    private void btElaboraActionPerformed(ActionEvent evt) {// GEN-FIRST:event_btElaboraActionPerformed
        // elabora does all checks itself, so pressing the button with empty fields only produces
        // error dialogs.
        elabora();
    }// GEN-LAST:event_btElaboraActionPerformed

    private void btChiudiActionPerformed(ActionEvent evt) {// GEN-FIRST:event_btChiudiActionPerformed
        // Releases this frame only; the title-bar close path uses EXIT_ON_CLOSE instead.
        dispose();
    }// GEN-LAST:event_btChiudiActionPerformed

    private void fTIFFIRActionPerformed(ActionEvent evt) {// GEN-FIRST:event_fTIFFIRActionPerformed
    }// GEN-LAST:event_fTIFFIRActionPerformed

    private void fTIFLIGActionPerformed(ActionEvent evt) {// GEN-FIRST:event_fTIFLIGActionPerformed
    }// GEN-LAST:event_fTIFLIGActionPerformed

    private void fTIFFINActionPerformed(ActionEvent evt) {// GEN-FIRST:event_fTIFFINActionPerformed
    }// GEN-LAST:event_fTIFFINActionPerformed

    private void fFlagCreaStampaFileActionPerformed(ActionEvent evt) {// GEN-FIRST:event_fFlagCreaStampaFileActionPerformed

    }// GEN-LAST:event_fFlagCreaStampaFileActionPerformed

    private void btApriFinestraOutActionPerformed(ActionEvent evt) {// GEN-FIRST:event_btApriFinestraOutActionPerformed
        // A LOAD dialog is used here only to pick an existing file. Its name is then reduced to a
        // base path. For example, "report_Tot_In.txt" becomes "report" and "data.csv" becomes
        // "data". A name ending in ".xml" passes through unchanged, and that is the ending
        // apriFile(true) requires.
        FileDialog fd = new FileDialog(this, "Ricerca Directory Output Drarodor Iva Trimestrale", FileDialog.LOAD);
        fd.setFile("*.xml*");
        fd.setDirectory("c:\\");
        fd.setLocation(50, 50);
        fd.setVisible(true);
        // getFile returns null when the dialog is cancelled, which leaves the output field as it
        // was.
        if (fd.getFile() != null) {
            String aNomeFile = fd.getFile().replace("_Tot_In.txt", "").replace("_Tot_Out.txt", "")
                    .replace(".txt", "").replace(".csv", "");
            fPercorsoOutput.setText(fd.getDirectory() + aNomeFile);
        }
    }// GEN-LAST:event_btApriFinestraOutActionPerformed

    private void fPercorsoOutputActionPerformed(ActionEvent evt) {// GEN-FIRST:event_fPercorsoOutputActionPerformed
    }// GEN-LAST:event_fPercorsoOutputActionPerformed

    private void btApriFinestraInActionPerformed(ActionEvent evt) {// GEN-FIRST:event_btApriFinestraInActionPerformed
        // Picking an input file imports its first line at once. If that works and no output path
        // is set yet, a default is built in the same folder. It is "IT" + fiscal code + "_LI_" +
        // fNumInterno + ".xml"; with fiscal code 12345678901 and number 00042 that gives
        // IT12345678901_LI_00042.xml.
        FileDialog fd = new FileDialog(this, "Ricerca File Input Drarodor Iva Trimestrale", FileDialog.LOAD);
        fd.setFile("*.csv*");
        fd.setDirectory("c:\\");
        fd.setLocation(50, 50);
        fd.setVisible(true);
        if (fd.getFile() != null) {
            fPercorsoInput.setText(fd.getDirectory() + fd.getFile());
            if (importaDati()) {
                // An output path the user has already typed or picked is never replaced by the
                // default name.
                if (fPercorsoOutput.getText().trim().equals("")) {
                    String aNomeFile = "IT" + fTICFIS.getText().trim() + "_LI_" + fNumInterno.getText().trim();
                    fPercorsoOutput.setText(fd.getDirectory() + aNomeFile + ".xml");
                }
            }
        }
    }// GEN-LAST:event_btApriFinestraInActionPerformed

    private void fPercorsoInputActionPerformed(ActionEvent evt) {// GEN-FIRST:event_fPercorsoInputActionPerformed
    }// GEN-LAST:event_fPercorsoInputActionPerformed

    private void fTIFCONActionPerformed(ActionEvent evt) {// GEN-FIRST:event_fTIFCONActionPerformed
    }// GEN-LAST:event_fTIFCONActionPerformed

    /**
     * Validates only the input path, through apriFile(false), then reads just the first line. It
     * upper-cases each "|"-separated token, trims it and hands it to moveField with its zero-based
     * position. It returns false when that line is missing or blank, or when any exception is
     * raised while reading or mapping.
     */
    boolean importaDati() {
        boolean vRc = true;
        // leggo la prima riga del file e la carico nei campi
        try {
            if (apriFile(false)) {
                String pathFile = fPercorsoInput.getText().trim();
                String linea = "";
                FileReader fr = new FileReader(pathFile);
                BufferedReader text = new BufferedReader(fr);
                linea = text.readLine();
                // Only the first line feeds the form, so the reader is closed right after it.
                // elabora reads the whole file again for the detail pages.
                text.close();
                if (linea == null || linea.trim().equals("")) {
                    getMsg("Il file non contiene elementi!");
                    fPercorsoInput.requestFocus();
                    vRc = false;
                } else {
                    // StringTokenizer never returns an empty token between two delimiters, so each
                    // "||" is widened to "| |" to keep column positions. Two passes are needed
                    // because one pass misses overlapping pairs: "A|||B" becomes "A| ||B" and then
                    // "A| | |B", which gives A, blank, blank, B. An empty leading field still has
                    // no token, so it shifts every later position by one.
                    linea = linea.replace("||", "| |").replace("||", "| |");
                    StringTokenizer aStringTokenizer = new StringTokenizer(linea, "|", false);
                    String tok = "";
                    int c = 0;
                    while (aStringTokenizer.hasMoreTokens()) {
                        // Upper-casing happens before trimming and before moveField, so the flag
                        // tests in isCheck also accept lower-case "s", "x" and "y".
                        tok = aStringTokenizer.nextToken().toUpperCase();
                        moveField(c, tok.trim());
                        c = c + 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            vRc = false;
        }

        return vRc;
    }

    /**
     * Maps a column position to a widget: positions 0 to 18 and 38. The switch has no default, so
     * any other position, including the amount columns 19 to 37, is ignored here. Several cases
     * treat "0" (or eleven zeros) as "no value" and leave the field empty rather than showing the
     * placeholder.
     */
    void moveField(int pos, String aVal) {
        switch (pos) {
            case 0:
                fTICFOR.setText(aVal);
                break;
            case 1:
                fTICFSD.setText(aVal);
                break;
            case 2:
                // The field is cleared first, so a "0" placeholder also wipes any value left from
                // an earlier import instead of leaving it visible.
                fTICCSD.setText("");
                if (!aVal.equals("0")) {
                    fTICCSD.setText(aVal);
                }
                break;
            case 3:
                fTIANNO.setText(aVal);
                break;
            case 4:
                fTIMULT.setText("");
                if (!aVal.trim().equals("0")) {
                    fTIMULT.setText(aVal);
                }
                break;
            case 5:
                fTICFIS.setText(aVal);
                break;
            case 6:
                fTICPIV.setText(aVal);
                break;
            case 7:
                fTICPIC.setText("");
                // Both the eleven-zero form and a plain "0" count as "no controlling VAT number".
                // Either one leaves the field empty, and controlli does not require it.
                if (!aVal.trim().equals("00000000000") && !aVal.trim().equals("0")) {
                    fTICPIC.setText(aVal);
                }
                break;
            case 8:
                // Any value isCheck does not recognise, including a blank column, unticks the box.
                // A re-import therefore never leaves an old tick behind.
                if (isCheck(aVal)) {
                    fTIFLIG.setSelected(true);
                } else {
                    fTIFLIG.setSelected(false);
                }
                break;
            case 9:
                // fTIFFIR obbligatorio
                fTIFFIR.setSelected(true);
                break;
            case 10:
                fTICFID.setText(aVal);
                break;
            case 11:
                fTICCAD.setText("");
                if (!aVal.equals("0")) {
                    fTICCAD.setText(aVal);
                }
                break;
            case 12:
                fTICFDS.setText("");
                if (!aVal.trim().equals("00000000000")) {
                    fTICFDS.setText(aVal);
                }
                break;
            case 13:
                fTICFIN.setText(aVal);
                break;
            case 14:
                // fTIFIMP comboBox
                if (aVal.trim().equals("")) {
                    aVal = "0";
                }
                fTIFIMP.setSelectedIndex(Integer.parseInt(aVal));
                break;
            case 15:
                fTIUIMP.setText("");
                if (!aVal.trim().equals("0")) {
                    // Converts the file's aaaammgg order to the ggmmaaaa order shown on the form.
                    // For example "12345678" is split into 1234, 56 and 78 and shown as
                    // "78561234". A value of any length other than 8 leaves the field empty.
                    if (aVal.trim().length() == 8) { // data aaaammgg -> ggmmaaaa
                        String aaaa = aVal.substring(0, 4);
                        String mm = aVal.substring(4, 6);
                        String gg = aVal.substring(6, 8);
                        fTIUIMP.setText(gg + mm + aaaa);
                    }
                }
                break;
            case 16:
                if (isCheck(aVal)) {
                    fTIFFIN.setSelected(true);
                } else {
                    fTIFFIN.setSelected(false);
                }
                break;
            case 17:
                if (isCheck(aVal)) {
                    fTIFCON.setSelected(true);
                } else {
                    fTIFCON.setSelected(false);
                }
                break;
            case 18:
                fTICFPS.setText(aVal);
                break;
            case 38:
                aVal = aVal.trim();
                // porto il valore a 10 cifre
                while (aVal.length() < 10) {
                    aVal = "0" + aVal;
                }
                // posizione 6-10
                aVal = aVal.substring(5, 10);
                fNumInterno.setText(aVal);
                break;
        }
    }

    private boolean isCheck(String aVal) {
        // Exact, case-sensitive match against four markers. Any other text, the empty string
        // included, counts as not ticked.
        return aVal.equals("S") || aVal.equals("1") || aVal.equals("X") || aVal.equals("Y");
    }

    // *********************************************************************************************
    // CONTROLLO ESISTENZA FILE
    // *********************************************************************************************

    boolean apriFile(boolean checkOut) {

        // Opens nothing despite its name: it only checks paths, in order. The input must be
        // non-blank, end in "CSV" ignoring case, and exist on disk. When checkOut is set, the
        // output must also be non-blank and end in "XML". The first failing check shows its
        // message, moves focus to the field at fault and returns false. The ending test does not
        // look for a dot, so a path such as "fileCSV" passes.
        String pathFile = fPercorsoInput.getText().trim();
        if (pathFile.equals("")) {
            getMsg("Inserire il Percorso di Partenza!");
            fPercorsoInput.requestFocus();
            return false;
        }
        if (!pathFile.toUpperCase().endsWith("CSV")) {
            getMsg("Il file non ha estensione csv!");
            fPercorsoInput.requestFocus();
            return false;
        }
        File file = new File(pathFile);
        if (!file.exists()) {
            getMsg("File Inesistente!");
            fPercorsoInput.requestFocus();
            return false;
        }

        if (checkOut) {
            pathFile = fPercorsoOutput.getText().trim();
            if (pathFile.equals("")) {
                getMsg("Inserire il Percorso di Destinazione!");
                fPercorsoOutput.requestFocus();
                return false;
            }

            if (!pathFile.toUpperCase().endsWith("XML")) {
                getMsg("Il file non ha estensione xml!");
                fPercorsoOutput.requestFocus();
                return false;
            }

        }

        return true;
    }

    // ************************************************************************************+
    private void getMsg(String aMsg) {
        // The first element is a fixed heading line and the second is the caller's text. The
        // dialog uses the frame title and the error icon, and it is also used for failure messages
        // coming back from the business object.
        multiLineMsg = new String[] { "Attenzione", aMsg };
        JOptionPane.showMessageDialog(this, multiLineMsg, getTitle(), javax.swing.JOptionPane.ERROR_MESSAGE);
    }

    // **************************************************************************************************

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JToggleButton bImportaDati;
    private JButton btApriFinestraIn;
    private JButton btApriFinestraOut;
    private JButton btChiudi;
    private JButton btElabora;
    private JCheckBox fFlagCreaStampaFile;
    private JTextField fNumInterno;
    private JTextField fPercorsoInput;
    private JTextField fPercorsoOutput;
    private JTextField fTIANNO;
    private JTextField fTICCAD;
    private JTextField fTICCSD;
    private JTextField fTICFDS;
    private JTextField fTICFID;
    private JTextField fTICFIN;
    private JTextField fTICFIS;
    private JTextField fTICFOR;
    private JTextField fTICFPS;
    private JTextField fTICFSD;
    private JTextField fTICPIC;
    private JTextField fTICPIV;
    private JCheckBox fTIFCON;
    private JCheckBox fTIFFIN;
    private JCheckBox fTIFFIR;
    private JComboBox fTIFIMP;
    private JCheckBox fTIFLIG;
    private JTextField fTIMULT;
    private JTextField fTIUIMP;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel5;
    private JLabel jLabel52;
    private JLabel jLabel53;
    private JLabel jLabel54;
    private JLabel jLabel55;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    // End of variables declaration//GEN-END:variables

    /**
     * @param args
     *            the command line arguments
     */
    public static void main(String[] args) {
        // <editor-fold defaultstate="collapsed" desc=" Look and feel setting code
        // (optional) ">
        /*
         * If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Takes the first installed look and feel whose name is exactly "Nimbus". If none
            // matches, the loop ends and the platform default stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(IvaTrimestrale.class.getName()).log(java.util.logging.Level.SEVERE,
                    null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(IvaTrimestrale.class.getName()).log(java.util.logging.Level.SEVERE,
                    null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(IvaTrimestrale.class.getName()).log(java.util.logging.Level.SEVERE,
                    null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(IvaTrimestrale.class.getName()).log(java.util.logging.Level.SEVERE,
                    null, ex);
        }
        // </editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is built and shown on the event dispatch thread, so initComponents and
                // every later handler run on that thread.
                new IvaTrimestrale().setVisible(true);
            }
        });
    }

    // **************************************************************************************************
    // ELABORA
    // **************************************************************************************************
    private boolean controlli() {
        // Checks run in a fixed order and the first failure returns false after focusing its
        // field. The year must be neither blank nor "0". The fiscal code and VAT number must be
        // non-blank. The last month may be blank but not "0". The commitment date may be blank;
        // otherwise it must not be "0", must parse as an int and must be exactly 8 characters
        // long.
        if (fTIANNO.getText().trim().equals("") || fTIANNO.getText().trim().equals("0")) {
            getMsg("Impostare l'Anno!");
            fTIANNO.requestFocus();
            return false;
        }
        if (fTICFIS.getText().trim().equals("")) {
            getMsg("Impostare il codice fiscale!");
            fTICFIS.requestFocus();
            return false;
        }
        if (fTICPIV.getText().trim().equals("")) {
            getMsg("Impostare la Partita IVA!");
            fTICPIV.requestFocus();
            return false;
        }
        if (fTIMULT.getText().trim().equals("0")) {
            getMsg("Valore Ultimo Mese non valido!");
            fTIMULT.requestFocus();
            return false;
        }

        try {
            if (fTIUIMP.getText().trim().equals("0")) {
                getMsg("Valore data alla trasmissione non valido!");
                fTIUIMP.requestFocus();
                return false;
            }
            if (fTIUIMP.getText().trim().equals("")) {
                return true;
            }
            // The parsed value is discarded; the call only rejects non-numeric text. Eight digits
            // always fit in an int. A longer run such as "123456789012" overflows, so it gets the
            // format message, while "1234567" gets the length message.
            Integer.parseInt(fTIUIMP.getText().trim());
            if (fTIUIMP.getText().trim().length() > 0) {
                if (fTIUIMP.getText().trim().length() == 8) {
                    return true;
                }
                getMsg("Lunghezza della data alla trasmissione errata!");
                fTIUIMP.requestFocus();
                return false;
            }
        } catch (NumberFormatException n) {
            getMsg("Errato formato data alla trasmissione!");
            fTIUIMP.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The steps run in order: apriFile(true) for both paths, then controlli, then the checkbox
     * states are turned into "0"/"1" strings, then creaFile. The PDF is drawn only if creaFile
     * returns true and the PDF box is ticked. The business object's message is then shown as
     * information, or as an error if creaFile failed.
     */
    private void elabora() {
        String bTIFLIG = "0";
        String bTIFFIR = "0";
        String bTIFFIN = "0";
        String bTIFCON = "0";
        if (apriFile(true)) {
            if (controlli()) {
                IvaTrimestraleBUS ivaTrimestraleBUS = new IvaTrimestraleBUS();
                if (fTIFLIG.isSelected()) {
                    bTIFLIG = "1";
                }
                if (fTIFFIR.isSelected()) {
                    bTIFFIR = "1";
                }
                if (fTIFFIN.isSelected()) {
                    bTIFFIN = "1";
                }
                if (fTIFCON.isSelected()) {
                    bTIFCON = "1";
                }
                // The 21 arguments are positional strings and must keep this order to match
                // creaFile. Every text field is trimmed. The combo is sent as its index "0", "1"
                // or "2", and the commitment date in the ggmmaaaa form that the field shows.
                boolean vRc = ivaTrimestraleBUS.creaFile(fPercorsoInput.getText().trim(),
                        fPercorsoOutput.getText().trim(), fTICFOR.getText().trim(), fTICFSD.getText().trim(),
                        fTICCSD.getText().trim(), fTIANNO.getText().trim(), fTIMULT.getText().trim(),
                        fTICFIS.getText().trim(), fTICPIV.getText().trim(), fTICPIC.getText().trim(), bTIFLIG,
                        bTIFFIR, fTICFID.getText().trim(), fTICCAD.getText().trim(), fTICFDS.getText().trim(),
                        fTICFIN.getText().trim(), "" + fTIFIMP.getSelectedIndex(), fTIUIMP.getText().trim(), bTIFFIN,
                        bTIFCON, fTICFPS.getText().trim());
                if (vRc) {
                    if (fFlagCreaStampaFile.isSelected()) {
                        try {
                            // nella riga sotto creo il document...
                            document = new Document();
                            // Draws the cover page, which opens the file and begins a text block.
                            // The block must be ended before creaPDF starts the next page, and cb
                            // is cleared so nothing draws on the closed page.
                            creaPDF(true, "Frontespizio_IVA.jpg");
                            cb.endText();
                            cb = null;

                            // Modulo IVA (leggo il file input in formato CSV)
                            String linea = "";
                            // The whole input file is read again from the start. Every line,
                            // including the first line whose fields fill the form, gets its own
                            // detail page.
                            FileReader fr = new FileReader(fPercorsoInput.getText().trim());
                            // Create a new Reader
                            BufferedReader text = new BufferedReader(fr);
                            // una pagina di dettaglio per ogni riga del file
                            int modNum = 1;

                            while (text.ready()) { // there are more lines
                                linea = text.readLine();
                                if (linea == null) { // no more lines
                                    break;
                                }
                                creaPDF(false, "Dettaglio_IVA.jpg");
                                // Page numbers start at 1. A single digit is centred at x 485.
                                // Longer numbers start 12 points further left and step 8 points
                                // per digit, so "12" lands at 473 and 481.
                                if (modNum < 10) {
                                    writeLineCF("" + modNum, 485, 700);
                                } else {
                                    writeLineCF("" + modNum, 473, 700);
                                }
                                modNum++;

                                // The same gap widening as in importaDati, so column c here means
                                // the same field as position c in moveField.
                                linea = linea.replace("||", "| |").replace("||", "| |");
                                StringTokenizer aStringTokenizer = new StringTokenizer(linea, "|", false);
                                String tok = "";

                                // nella riga sotto (costanti) vado a trattare la la poszione delle
                                // parentesi(pos_A) e la colonna del totale(pos_B)
                                int pos_A = 340;
                                // pos_A is the x of the bracketed column on the detail form and
                                // pos_B the x of the total column. Each amount column below is
                                // sent to one of the two, each at its own fixed y.
                                int pos_B = 475;

                                int c = 0;
                                while (aStringTokenizer.hasMoreTokens()) {
                                    tok = aStringTokenizer.nextToken().trim();
                                    // il codice sotto serve per non stampare i valori ,00 o 0,00 (vuoti)
                                    if (!tok.equals(",00") && !tok.equals("0,00")) {

                                        /**
                                         * formattazione espressione iva elencata nel campo tok
                                         **/
                                        if (tok.startsWith(",")) {
                                            // A value such as ",50" first becomes "0,50". Every
                                            // comma then turns into a space, because the comma is
                                            // not drawn; the space keeps a character slot between
                                            // the whole and decimal digits.
                                            tok = "0" + tok;
                                        }
                                        tok = tok.replaceAll(",", " ");
                                        // From column 23 on, values are left-padded to 11
                                        // characters so their last digit always lands at the same
                                        // x. "1234,56" becomes "1234 56" and then "    1234 56".
                                        // At 8 points per character and starting at pos_B 475, its
                                        // last digit falls at 555.
                                        if (c > 22) {
                                            // inizio aggiunta spazi vuoti
                                            while (tok.length() < 11) {
                                                tok = " " + tok; // aggiungiamo spazi...
                                            }
                                            // fine aggiunta spazi vuoti
                                        }

                                        // Only columns 19 to 37 are drawn. Column 38 and beyond
                                        // still pass through the comma and padding steps but match
                                        // no case below.
                                        if (c > 18) {
                                            // i campi 0-18 sono quelli del frontespizio

                                            /****************************************************
                                             * */
                                            /* inizio trattamento CSV */
                                            /****************************************************
                                             * */
                                            switch (c) {
                                                case 19:
                                                    if (!tok.equals("")) {
                                                        // A value longer than one character starts at x 190.
                                                        // A single character is placed at 202 instead, so it
                                                        // sits in the right-hand slot.
                                                        if (tok.trim().length() > 1) {
                                                            writeLineCF(tok, 190, 650);
                                                        } else {
                                                            writeLineCF(tok, 202, 650);
                                                        }
                                                    }
                                                    break;
                                                case 20:
                                                    if (!tok.equals("") && !tok.equals("0")) {
                                                        writeLineCF(tok, 265, 650);
                                                    }
                                                    break;
                                                case 21:
                                                    if (!tok.equals("") && !tok.equals("0")) {
                                                        // Any non-blank value other than "0" in this column
                                                        // is drawn as a single "X" mark; the value itself is
                                                        // not printed.
                                                        writeLineCF("X", 370, 650);
                                                    }
                                                    break;
                                                case 22:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, 480, 650);
                                                    }
                                                    break;
                                                case 23:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_A, 625);
                                                    }
                                                    break;
                                                case 24:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_B, 603);
                                                    }
                                                    break;
                                                case 25:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_A, 581);
                                                    }
                                                    break;
                                                case 26:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_B, 559);
                                                    }
                                                    break;
                                                case 27:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_A, 535);
                                                    }
                                                    break;
                                                case 28:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_B, 535);
                                                    }
                                                    break;
                                                case 29:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_A, 513);
                                                    }
                                                    break;
                                                case 30:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_B, 489);
                                                    }
                                                    break;
                                                case 31:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_B, 467);
                                                    }
                                                    break;
                                                case 32:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_B, 445);
                                                    }
                                                    break;
                                                case 33:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_B, 423);
                                                    }
                                                    break;
                                                case 34:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_A, 399);
                                                    }
                                                    break;
                                                case 35:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_B, 377);
                                                    }
                                                    break;
                                                case 36:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_A, 355);
                                                    }
                                                    break;
                                                case 37:
                                                    if (!tok.equals("")) {
                                                        writeLineCF(tok, pos_B, 355);
                                                    }
                                                    break;
                                            }
                                            /****************************************************
                                             * */
                                            /* fine trattamento CSV */
                                            /****************************************************
                                             * */
                                        }
                                    }
                                    c = c + 1;
                                }
                                // Closes this page's text block. The next creaPDF call starts a
                                // new page and a new block, and cb stays null in between.
                                cb.endText();
                                cb = null;
                            }
                            // Closing the document writes the finished PDF to disk. Until then the
                            // pages are only buffered by the writer.
                            text.close();
                            document.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any drawing or reading error the document is still closed and the
                            // method returns. The success message below is then not shown, even
                            // though creaFile had already returned true.
                            getMsg("Errore nella creazione della Stampa Pdf!");
                            document.close();
                            return;
                        }
                    }
                    // nella riga sotto, finito di creare il PDF, creo il Messaggio
                    multiLineMsg = new String[] { ivaTrimestraleBUS.getMsg() };
                    JOptionPane.showMessageDialog(this, multiLineMsg, getTitle(),
                            javax.swing.JOptionPane.INFORMATION_MESSAGE);

                } else {
                    getMsg(ivaTrimestraleBUS.getMsg());
                }
            }
        }
    }

    // *********************************************************
    // STAMPE PDF
    // *********************************************************
    private void creaPDF(boolean isFrontespizio, String aImg) {
        // The page image is loaded from the classpath, relative to this class's package, and
        // scaled to 34 percent. A cover page also opens the writer and document; a detail page
        // only starts a new page. Both add the image, take the direct content, begin text, set
        // Helvetica 10, and draw the fiscal code at x 282, y 745 with 14-point steps. Exceptions
        // here are only printed, not reported to the caller.
        try {
            logoInt = com.itextpdf.text.Image.getInstance(this.getClass().getResource(aImg));
            logoInt.scalePercent(34);
            if (isFrontespizio) {
                // The pattern is anchored to the end and ignores case, so only a final "xml" is
                // swapped: "out/IT1_LI_2.xml" becomes "out/IT1_LI_2.pdf". apriFile(true) has
                // already required the output path to end that way.
                String aNomeFile = fPercorsoOutput.getText().trim().replaceAll("(?i)xml$", "pdf");
                writer = com.itextpdf.text.pdf.PdfWriter.getInstance(document,
                        new java.io.FileOutputStream(aNomeFile));
                document.open();
            } else
                document.newPage();

            document.add(logoInt);

            cb = writer.getDirectContent();
            cb.beginText();

            bf = com.itextpdf.text.pdf.BaseFont.createFont(com.itextpdf.text.pdf.BaseFont.HELVETICA,
                    com.itextpdf.text.pdf.BaseFont.CP1252, false);
            cb.setFontAndSize(bf, 10);
            // scrivo il codice fiscale carattere per carattere
            writeLineCF(fTICFIS.getText().trim(), 282, 745, 14);
            if (isFrontespizio) {

                writeLineCF(fTIANNO.getText().trim(), 205, 660, 13);

                writeLineCF(fTICPIV.getText().trim(), 238, 628, 14);

                writeLineCF(fTICPIC.getText().trim(), 238, 605, 14);
                // A two-digit month is drawn at 450 and 462, 12 points apart. A single digit is
                // drawn at 462 alone, so it sits in the right-hand box.
                if (fTIMULT.getText().trim().length() > 1) {
                    writeLineCF(fTIMULT.getText().trim(), 450, 605, 12);
                } else {
                    writeLineCF(fTIMULT.getText().trim(), 462, 605, 12);
                }
                if (fTIFLIG.isSelected()) {
                    writeLineCF("X", 560, 605);
                }

                writeLineCF(fTICFSD.getText().trim(), 218, 570, 14);

                writeLineCF(fTICCSD.getText().trim(), 560, 570);

                writeLineCF(fTICFDS.getText().trim(), 218, 550, 14);

                writeLineCF(fTICFIN.getText().trim(), 243, 490, 14);

                // Index 0, the blank entry, prints nothing. Otherwise "1" or "2" is drawn at x
                // 235.
                if (fTIFIMP.getSelectedIndex() > 0) {
                    writeLineCF("" + fTIFIMP.getSelectedIndex(), 235, 468);
                }

                // The ggmmaaaa text is cut into day, month and year and drawn in three separate
                // box groups. This relies on controlli having accepted only blank or exactly eight
                // characters.
                if (!fTIUIMP.getText().trim().equals("")) {
                    writeLineCF(fTIUIMP.getText().trim().substring(0, 2), 208, 423);
                    writeLineCF(fTIUIMP.getText().trim().substring(2, 4), 227, 423);
                    writeLineCF(fTIUIMP.getText().trim().substring(4, 8), 248, 423);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // serve per fare lo 'spelling' del codice fiscale (inizio)
    private void writeLineCF(String aVal, int coord_X1, int coord_Y) {
        // Default 8-point step used for page numbers, amounts and single marks. The fiscal code,
        // VAT numbers, year and month pass wider steps through the four-argument form.
        writeLineCF(aVal, coord_X1, coord_Y, 8);
    }

    // serve per fare lo 'spelling' del codice fiscale (inizio)
    private void writeLineCF(String aVal, int coord_X1, int coord_Y, int distanza) {
        // Draws each character separately, centred at the current x, then moves right by distanza.
        // "AB" at x 282 with step 14 lands at 282 and 296. An empty string draws nothing, which is
        // how blank optional fields are left off the page.
        for (int i = 0; i < aVal.length(); i++) {
            char carattere = aVal.charAt(i);

            cb.showTextAligned(PdfContentByte.ALIGN_CENTER, "" + carattere,
                    coord_X1, coord_Y, 0);
            coord_X1 = coord_X1 + distanza; // serve per spostarmi a destra di 'distanza' punti
        }
    }
    // serve per fare lo 'spelling' del codice fiscale (fine)
}
