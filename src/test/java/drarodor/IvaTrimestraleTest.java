/*
 * Drives the real IvaTrimestrale Swing window on the event thread and checks what it produces.
 * Each test gets a fresh window from apri, reaches its private components by reflection, runs
 * actions through esegui, which returns the text of any message dialog shown, and then inspects
 * the form fields, the XML supply file (validated against the bundled XSD), Diagnostica.txt or the
 * PDF print. All files live in the per-test temporary folder, and chiudi disposes every window so
 * no dialog or frame leaks into the next test.
 */
package drarodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Prove della finestra Drarodor Iva Trimestrale (da eseguire con un display, p.es. sotto Xvfb). */
public class IvaTrimestraleTest {

    // Colonne 0-18: C.F. soc. dichiarante e C.F. intermediario vuoti (colonne 12 e 13)
    static final String FRONTESPIZIO = "IVP17||0|2018|3|RSSMRA80A01H501U|01234567890|00000000000|0|1|RSSMRA80A01H501U|1|||1|20180216|0|1|DRARODOR";
    // Colonne 19-37 di un Modulo, 38 l'Identificativo
    static final String RIGA1 = FRONTESPIZIO + "|1|0|0||1234,56|500,00|271,60|110,00|161,60|,00|,00|,00|,00|,00|,00|,50|,00|161,60|,00|123";
    /**
     * Same header as RIGA1, but column 19 is 11 instead of 1, column 23 is 9876,54 and column 37
     * is 4321,09. The XML and PDF tests look for these values in the second Modulo.
     */
    static final String RIGA2 = FRONTESPIZIO + "|11|0|0||9876,54|300,00|,00|,00|,00|,00|,00|,00|,00|,00|,00|,00|,00|,00|4321,09|123";

    /**
     * Gives each test an empty directory, so out.xml, out.pdf and Diagnostica.txt left by one test
     * are never seen by another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private IvaTrimestrale finestra;

    @Before
    public void apri() throws Exception {
        // invokeAndWait blocks until the window is built on the event thread, so finestra is set
        // before any test body reads it.
        SwingUtilities.invokeAndWait(() -> finestra = new IvaTrimestrale());
    }

    @After
    public void chiudi() throws Exception {
        // Disposes every window, not just finestra. This covers a frame opened by main and any
        // dialog still open after a failed assertion.
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    /**
     * Reads a private field of the window by reflection, so every component name used in these
     * tests must match a declared field of IvaTrimestrale exactly.
     */
    private Object campo(String nome) throws Exception {
        Field f = IvaTrimestrale.class.getDeclaredField(nome);
        f.setAccessible(true);
        return f.get(finestra);
    }

    private String testo(String nome) throws Exception {
        return ((JTextField) campo(nome)).getText();
    }

    private void scrivi(String nome, String valore) throws Exception {
        ((JTextField) campo(nome)).setText(valore);
    }

    /**
     * Files.write puts a line separator after each row. With no rows the file is empty, which is
     * how vuoto.csv is made.
     */
    private File csv(String nome, String... righe) throws Exception {
        File f = new File(tmp.getRoot(), nome);
        Files.write(f.toPath(), Arrays.asList(righe), StandardCharsets.UTF_8);
        return f;
    }

    /** Esegue l'azione sull'EDT; restituisce il messaggio del JOptionPane mostrato (chiudendolo), o null. */
    private String esegui(Runnable azione) throws Exception {
        // The action is queued with invokeLater rather than invokeAndWait because a modal
        // JOptionPane would block the caller until closed. The test thread instead polls every 50
        // ms for up to 60 seconds.
        AtomicBoolean finito = new AtomicBoolean();
        SwingUtilities.invokeLater(() -> {
            try {
                azione.run();
            } finally {
                finito.set(true);
            }
        });
        for (long fine = System.currentTimeMillis() + 60000; System.currentTimeMillis() < fine; Thread.sleep(50)) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // Any showing JDialog is taken to be a JOptionPane dialog whose pane is the
                    // first child of the content pane.
                    JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    // Disposing the modal dialog lets the blocked action on the event thread
                    // resume. The empty invokeAndWait then waits for the event thread to process
                    // what is queued before the message is returned.
                    w.dispose();
                    SwingUtilities.invokeAndWait(() -> { });
                    // The cast requires every message the window shows to be a String array.
                    // Joining it with newlines is why error checks use endsWith or contains and
                    // not equals.
                    return String.join("\n", (String[]) p.getMessage());
                }
            }
            // Checked only after scanning for dialogs, so a dialog that appeared just before the
            // action ended is still captured. Null therefore means the action finished without
            // showing one.
            if (finito.get()) {
                return null;
            }
        }
        fail("nessuna risposta dalla finestra");
        return null;
    }

    private String clic(String pulsante) throws Exception {
        AbstractButton b = (AbstractButton) campo(pulsante);
        // doClick fires the button's listeners as a user click would, run on the event thread
        // through esegui.
        return esegui(b::doClick);
    }

    /** Importa la prima riga del file e imposta il percorso di output. */
    private File prepara(String xml, String... righe) throws Exception {
        scrivi("fPercorsoInput", csv("iva.csv", righe).getPath());
        // Import must finish without any dialog. Only then is the output path set, leaving the
        // form ready for a btElabora click.
        assertEquals(null, esegui(finestra::importaDati));
        File out = new File(tmp.getRoot(), xml);
        scrivi("fPercorsoOutput", out.getPath());
        return out;
    }

    @Test
    public void avvioMostraLaFinestra() throws Exception {
        // Closes the window from apri so that the only showing frame is the one main creates. The
        // empty invokeAndWait lets queued event-thread work run first.
        chiudi();
        IvaTrimestrale.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> { });
        finestra = (IvaTrimestrale) Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).findFirst().get();
        assertEquals("Drarodor Iva Trimestrale v.1", finestra.getTitle());
        JTabbedPane schede = (JTabbedPane) campo("jTabbedPane2");
        assertEquals(3, schede.getTabCount());
        assertEquals("Home", schede.getTitleAt(0));
        assertEquals("Dati Generali", schede.getTitleAt(1));
        assertEquals("Impegno Presentaz.", schede.getTitleAt(2));
        assertEquals("Importa Dati", ((AbstractButton) campo("bImportaDati")).getText());
        assertEquals("Elabora", ((AbstractButton) campo("btElabora")).getText());
        assertEquals("Chiudi", ((AbstractButton) campo("btChiudi")).getText());
    }

    @Test
    public void importaDatiRiempieIlModuloDallaPrimaRiga() throws Exception {
        // The second row carries another fiscal code, so these assertions show that only the first
        // row fills the form. Columns 12 and 13 are empty, giving empty fTICFDS and fTICFIN.
        // 20180216 becomes 16022018 (year-month-day to day-month-year), and identifier 123 is
        // padded to 00123.
        prepara("out.xml", RIGA1, RIGA2.replace("RSSMRA80A01H501U", "BNVEIP16L18O252X"));
        assertEquals("RSSMRA80A01H501U", testo("fTICFIS"));
        assertEquals("01234567890", testo("fTICPIV"));
        assertEquals("2018", testo("fTIANNO"));
        assertEquals("", testo("fTICFDS"));
        assertEquals("", testo("fTICFIN"));
        assertEquals(1, ((JComboBox<?>) campo("fTIFIMP")).getSelectedIndex());
        assertEquals("16022018", testo("fTIUIMP"));
        assertEquals("00123", testo("fNumInterno"));
    }

    @Test
    public void controlliPrimaDiImportareEdElaborare() throws Exception {
        // A blank path counts as missing. The later cases reach, in turn, the extension, existence
        // and emptiness checks.
        scrivi("fPercorsoInput", " ");
        assertTrue(esegui(finestra::importaDati).endsWith("Inserire il Percorso di Partenza!"));
        scrivi("fPercorsoInput", csv("iva.txt", RIGA1).getPath());
        assertTrue(esegui(finestra::importaDati).endsWith("Il file non ha estensione csv!"));
        scrivi("fPercorsoInput", new File(tmp.getRoot(), "manca.csv").getPath());
        assertTrue(esegui(finestra::importaDati).endsWith("File Inesistente!"));
        scrivi("fPercorsoInput", csv("vuoto.csv").getPath());
        assertTrue(esegui(finestra::importaDati).endsWith("Il file non contiene elementi!"));

        // A date of seven characters instead of eight fails the length check. None of the failed
        // Elabora attempts may create out.xml.
        prepara("out.txt", RIGA1);
        assertTrue(clic("btElabora").endsWith("Il file non ha estensione xml!"));
        scrivi("fPercorsoOutput", new File(tmp.getRoot(), "out.xml").getPath());
        scrivi("fTIANNO", "");
        assertTrue(clic("btElabora").endsWith("Impostare l'Anno!"));
        scrivi("fTIANNO", "2018");
        scrivi("fTIUIMP", "1602201");
        assertTrue(clic("btElabora").endsWith("Lunghezza della data alla trasmissione errata!"));
        assertFalse(new File(tmp.getRoot(), "out.xml").exists());
    }

    @Test
    public void elaboraScriveLaFornituraXml() throws Exception {
        File out = prepara("out.xml", RIGA1, RIGA2);
        ((AbstractButton) campo("fFlagCreaStampaFile")).setSelected(false);
        assertEquals("Procedura Terminata Correttamente!", clic("btElabora"));

        SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
                .newSchema(getClass().getResource("/xml-resources/jaxb/IVATRIM/fornituraIvp_2017_v1.xsd"))
                .newValidator().validate(new StreamSource(out));
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document xml = dbf.newDocumentBuilder().parse(out);
        Element fornitura = xml.getDocumentElement();
        // Identifier 00001 is expected on the Comunicazione element, unlike fNumInterno, which
        // shows 00123.
        assertEquals("00001", ((Element) fornitura.getElementsByTagNameNS("*", "Comunicazione").item(0))
                .getAttribute("identificativo"));
        assertEquals("RSSMRA80A01H501U", valore(fornitura, "CodiceFiscale"));
        assertEquals("01234567890", valore(fornitura, "PartitaIVA"));
        assertEquals("1", valore(fornitura, "ImpegnoPresentazione"));
        assertEquals("16022018", valore(fornitura, "DataImpegno"));
        assertEquals(0, fornitura.getElementsByTagNameNS("*", "PIVAControllante").getLength());
        NodeList moduli = fornitura.getElementsByTagNameNS("*", "Modulo");
        assertEquals(2, moduli.getLength());
        assertEquals("1", valore((Element) moduli.item(0), "Mese"));
        // The CSV value ,50 in column 34 is written as 0,50.
        assertEquals("0,50", valore((Element) moduli.item(0), "InteressiDovuti"));
        assertEquals("11", valore((Element) moduli.item(1), "Mese"));
        assertEquals("9876,54", valore((Element) moduli.item(1), "TotaleOperazioniAttive"));
        assertEquals("4321,09", valore((Element) moduli.item(1), "ImportoACredito"));
    }

    private static String valore(Element padre, String elemento) {
        return padre.getElementsByTagNameNS("*", elemento).item(0).getTextContent();
    }

    @Test
    public void elaboraConErroriScriveLaDiagnostica() throws Exception {
        // Month 13 must stop the whole run. No XML or PDF is written, and Diagnostica.txt in the
        // same folder quotes the bad value.
        File out = prepara("out.xml", RIGA1, RIGA2.replace("|11|", "|13|"));
        assertTrue(clic("btElabora").contains("Procedura Terminata con errori!"));
        assertFalse(out.exists());
        assertFalse(new File(tmp.getRoot(), "out.pdf").exists());
        String diagnostica = new String(Files.readAllBytes(new File(tmp.getRoot(), "Diagnostica.txt").toPath()));
        assertTrue(diagnostica, diagnostica.startsWith("DIAGNOSTICA:") && diagnostica.contains("'13'"));

        // subfornitura non numerica nel secondo Modulo: nessuna fornitura con il solo primo Modulo
        scrivi("fPercorsoInput", csv("subfornitura.csv", RIGA1, RIGA2.replace("|11|0|0|", "|11|0|Y|")).getPath());
        assertTrue(clic("btElabora").contains("Procedura Terminata con errori!"));
        assertFalse(out.exists());

        scrivi("fPercorsoInput", csv("vuoto.csv").getPath());
        // Running Elabora on an empty CSV gives a distinct message, and it still refers to the
        // Modulo data.
        assertTrue(clic("btElabora").endsWith("Errore nel recupero Moduli!"));
    }

    @Test
    public void elaboraCreaLaStampaPdf() throws Exception {
        prepara("out.xml", RIGA1, RIGA2);
        assertEquals("Procedura Terminata Correttamente!", clic("btElabora"));
        PdfReader pdf = new PdfReader(new File(tmp.getRoot(), "out.pdf").getPath());
        // Three pages: page 1 holds the header values, and page 3 holds the second Modulo,
        // numbered 2, with month 11.
        assertEquals(3, pdf.getNumberOfPages());
        assertTrue(righe(pdf, 1).containsAll(Arrays.asList("RSSMRA80A01H501U", "01234567890", "16022018")));
        // pagina del secondo Modulo: numero, Mese e ImportoACredito (ultima colonna) ai loro posti
        assertTrue(righe(pdf, 3).containsAll(Arrays.asList("RSSMRA80A01H501U", "2", "11", "432109")));

        // estensione maiuscola: la stampa non sovrascrive la fornitura
        File xml = new File(tmp.getRoot(), "OUT.XML");
        scrivi("fPercorsoOutput", xml.getPath());
        // With upper-case OUT.XML, the print goes to OUT.pdf and the XML file still holds the
        // Fornitura document.
        assertEquals("Procedura Terminata Correttamente!", clic("btElabora"));
        assertTrue(new String(Files.readAllBytes(xml.toPath())).contains("<Fornitura"));
        assertEquals(3, new PdfReader(new File(tmp.getRoot(), "OUT.pdf").getPath()).getNumberOfPages());
    }

    /** Le righe di testo di una pagina, senza spazi (i valori sono scritti carattere per carattere). */
    private static List<String> righe(PdfReader pdf, int pagina) throws Exception {
        // Removing spaces joins values printed one character per box into a single string, and
        // each line becomes one list entry.
        return Arrays.asList(PdfTextExtractor.getTextFromPage(pdf, pagina).replace(" ", "").split("\n"));
    }

    @Test
    public void chiudiEliminaLaFinestra() throws Exception {
        assertTrue(finestra.isDisplayable());
        // Chiudi shows no dialog and leaves the window no longer displayable, that is, disposed.
        assertEquals(null, clic("btChiudi"));
        assertFalse(finestra.isDisplayable());
    }
}
