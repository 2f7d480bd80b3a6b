/*
 * Builds a quarterly VAT XML file from a pipe-delimited text file and a set of header and
 * front-page strings. creaFile reads one accounting module per input line, fills the front page
 * and header from its string parameters, then marshals the whole tree to the output path with
 * schema validation always on. If anything fails, it deletes the XML output and a same-named PDF,
 * then writes the error text to Diagnostica.txt next to the output. The outcome text is kept in
 * aMsg, which getMsg returns once creaFile has finished.
 */
package drarodor;

import it.gov.telrelio.specifichetecniche.sco.ivp.ComunicazioneIVPType;
import it.gov.telrelio.specifichetecniche.sco.ivp.DatiContabiliIVPType;
import it.gov.telrelio.specifichetecniche.sco.ivp.Fornitura;
import it.gov.telrelio.specifichetecniche.sco.ivp.FrontespizioIVPType;
import it.gov.telrelio.specifichetecniche.sco.ivp.IntestazioneIVPType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

public class IvaTrimestraleBUS {
    /**
     * Holds the outcome text of the most recent creaFile call; it stays empty until creaFile runs.
     */
    private String aMsg = "";

    public IvaTrimestraleBUS() {
    }

    /**
     * Il metodo ha lo scopo di effettuare la generazione del file IVA TRIMESTRALE.xml
     *
     * @param aPathInput  :  Percorso del file in Imput, file IVA TRIMESTRALE.txt
     * @param aPathOutput :  Percorso del file in Output, file IVA TRIMESTRALE.xml
     */
    public boolean creaFile(String aPathInput, String aPathOutput, String fTICFOR, String fTICFSD, String fTICCSD, String fTIANNO, String fTIMULT, String fTICFIS, String fTICPIV, String fTICPIC, String fTIFLIG, String fTIFFIR, String fTICFID, String fTICCAD, String fTICFDS, String fTICFIN, String fTIFIMP, String fTIUIMP, String fTIFFIN, String fTIFCON, String fTICFPS) {
        // Starts true and becomes false only in the catch block; it decides whether the diagnostic
        // branch or the success message runs afterwards.
        boolean vRc = true;
        Fornitura fornitura = new Fornitura();
        ComunicazioneIVPType comunicazioneIVPType = new ComunicazioneIVPType();
        DatiContabiliIVPType datiContabiliIVPType = null;
        // The communication identifier is a constant, so every generated file carries the same
        // value.
        comunicazioneIVPType.setIdentificativo("00001");

        // The schema is loaded as a classpath resource, so the leading slash makes the path start
        // at the classpath root rather than at this class's package.
        String aNomeFile = "fornituraIvp_2017_v1.xsd";
        String aFileXSD = "/xml-resources/jaxb/IVATRIM/" + aNomeFile;
        File fileOut = new File(aPathOutput);
        //Eliminare il file di diagnostica
        String dir = fileOut.getParent();
        // The diagnostic file sits in the output file's directory, and any previous copy is
        // removed first, so a copy left from an earlier run never survives a later call.
        File fileDiag = new File(dir + File.separator + "Diagnostica.txt");
        if (fileDiag.exists())
            fileDiag.delete();

        try {


            // A null front-page argument that gets trimmed throws NullPointerException here; the
            // catch below turns it into a diagnostic failure.
            comunicazioneIVPType.setFrontespizio(getFrontespizioIVPType(fTIANNO, fTIMULT, fTICFIS, fTICPIV, fTICPIC, fTIFLIG, fTIFFIR, fTICFID, fTICCAD, fTICFDS, fTICFIN, fTIFIMP, fTIUIMP, fTIFFIN, fTIFCON, fTICFPS));
            datiContabiliIVPType = getDatiContabiliIVPType(aPathInput);

            // An input file with no lines yields no modules. This returns false before any XML is
            // written, and no diagnostic file is created, although the old one was already deleted
            // above.
            if (datiContabiliIVPType.getModulo().isEmpty()) {
                aMsg = "Errore nel recupero Moduli!";

                return false;
            }


            comunicazioneIVPType.setDatiContabili(datiContabiliIVPType);

            // The header is built after the communication part but before marshalling, so both
            // child elements are in place when the Fornitura tree is serialized.
            fornitura.setIntestazione(getIntestazioneIVPType(fTICFOR, fTICFSD, fTICCSD));
            fornitura.setComunicazione(comunicazioneIVPType);

            // create JAXB context and instantiate marshaller
            JAXBContext jaxbContext = JAXBContext.newInstance(Fornitura.class);

            Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
            // Formatted output only adds indentation and line breaks to the XML; it does not
            // change its content.
            jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            //ONLY IF DIAG
            boolean isDIAG = true;
            // isDIAG is a constant true, so every call attaches the schema and validates while
            // marshalling.
            if (isDIAG) {
                //Aggiungere l'XSD Schema al Marshaller
                SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
                URL xsdUrl = this.getClass().getResource(aFileXSD);
                Schema schema = sf.newSchema(xsdUrl);
                jaxbMarshaller.setSchema(schema);
                // With a schema set, the marshaller reports each schema violation to this handler
                // before it writes the file.
                jaxbMarshaller.setEventHandler(new ValidationEventHandler() {
                    @Override
                    public boolean handleEvent(ValidationEvent event) {
                        // Returning false makes JAXB stop marshalling and throw, so a single
                        // schema violation sends control to the catch block.
                        System.out.println(event);
                        return false;
                    }
                });
            }
            //*****Creation of the XML output file***///
            jaxbMarshaller.marshal(fornitura, fileOut);

        } catch (Exception e) {

            // Any failure in building or marshalling lands here, including a NumberFormatException
            // from a flag that cannot be parsed as a byte.
            e.printStackTrace();
            // The schema path variable is reused to hold the exception text, which becomes the
            // body of the diagnostic file below.
            aFileXSD = e.toString();
            aMsg = "Procedura Terminata con errori!\r\nControllare il file di Diagnostica.";
            vRc = false;
        }
        //Errore va gestito
        if (!vRc) {
            // The cleanup steps run in order: delete the partial XML, delete the matching PDF,
            // then write the diagnostic file.
            try {
                if (fileOut.exists()) {
                    // Marshalling can stop partway through, so a partial XML file may exist and is
                    // removed.
                    fileOut.delete();
                }
                // The trailing "xml" is replaced without regard to case, so "out.XML " becomes
                // "out.pdf" and that file is deleted too.
                fileOut = new File(aPathOutput.trim().replaceAll("(?i)xml$", "pdf"));
                if (fileOut.exists()) {
                    fileOut.delete();
                }
                // FileWriter creates or overwrites Diagnostica.txt; its content is a heading line
                // followed by the exception text.
                FileWriter fw = new FileWriter(fileDiag);
                fw.write("DIAGNOSTICA:");
                fw.write("\r\n");
                fw.write(aFileXSD);
                fw.flush();
                fw.close();

            } catch (IOException i) {
                i.printStackTrace();
                // This overwrites the "check the diagnostic file" message, so the caller sees that
                // the diagnostic file itself could not be written.
                aMsg = "Impossibile creare il file di Diagnostica!";
            }
        } else {
            aMsg = "Procedura Terminata Correttamente!";
        }

        return vRc;

    }

    public String getMsg() {
        return aMsg;
    }


    /**
     * Builds the header. The supply code is always set as given. The other two values are set only
     * when they are non-blank after trimming, so blank ones are left out of the XML. A null
     * argument throws at trim.
     */
    private IntestazioneIVPType getIntestazioneIVPType(String fTICFOR, String fTICFSD, String fTICCSD) {
        // Produce i dati relativi all'Intestazione
        IntestazioneIVPType intestazioneIVPType = new IntestazioneIVPType();
        //Codice Fornitura
        intestazioneIVPType.setCodiceFornitura(fTICFOR);
        //Codice Fiscale Dichiarante, solo se valorizzato
        if (!fTICFSD.trim().equals(""))
            intestazioneIVPType.setCodiceFiscaleDichiarante(fTICFSD);
        //Codice Carica, solo se valorizzato
        if (!fTICCSD.trim().equals(""))
            intestazioneIVPType.setCodiceCarica(fTICCSD);

        return intestazioneIVPType;
    }


    /**
     * Reads the input file line by line and turns each line into one Modulo. Tokens are numbered
     * from 0, and only positions 19 to 37 are mapped to Modulo fields; positions 0 to 18 are
     * ignored.
     */
    private DatiContabiliIVPType getDatiContabiliIVPType(String aPathInput) throws IOException {
        // Produce i dati contabili leggendo un Modulo per ogni riga del file di input
        DatiContabiliIVPType datiContabiliIVPType = new DatiContabiliIVPType();

        // Try-with-resources closes the FileReader, and the BufferedReader wrapped around it, on
        // every exit path, including the early return and the rethrow.
        try (FileReader fr = new FileReader(aPathInput)) {
            String linea = "";
            DatiContabiliIVPType.Modulo modulo = null;
            // Costruiamo l'oggetto BufferedReader
            BufferedReader text = new BufferedReader(fr);
            // The loop ends either when the reader reports no buffered data or when readLine
            // returns null.
            while (text.ready()) {

                linea = text.readLine();
                if (linea == null)
                    return datiContabiliIVPType;

                // In caso di TOKEN vuoti
                linea = linea.replace("||", "| |").replace("||", "| |");
                StringTokenizer aStringTokenizer = new StringTokenizer(linea, "|", false);
                String tok = "";
                // Nuovo Modulo  *****
                modulo = new DatiContabiliIVPType.Modulo();
                // Counts tokens, including the space placeholders, so c is the column index of the
                // current field.
                int c = 0;
                while (aStringTokenizer.hasMoreTokens()) {

                    tok = aStringTokenizer.nextToken().trim();
                    // Numeri vuoti
                    if (tok.trim().equals(",00")) {
                        c++;
                        continue;
                    }
                    // A missing integer part is completed, for example ",50" becomes "0,50".
                    if (tok.startsWith(","))
                        tok = "0" + tok;

                    if (c > 18) {
                        switch (c) {
                            //Mese
                            case 19:
                                // For month and quarter, both blank and "0" mean absent.
                                if (!tok.trim().equals("") && !tok.trim().equals("0"))
                                    modulo.setMese(tok);
                                break;
                            //Trimestre
                            case 20:
                                if (!tok.trim().equals("") && !tok.trim().equals("0"))
                                    modulo.setTrimestre(tok);
                                break;
                            //Subfornitura Flag, i valori X e S valgono 1
                            case 21:
                                if (!tok.trim().equals("") && !tok.trim().equals("0")) {
                                    // "X" and "S" map to 1. Any other non-numeric or out-of-byte
                                    // value makes parseByte throw, which ends the whole run with a
                                    // diagnostic.
                                    if (tok.equals("X") || (tok.equals("S")))
                                        tok = "1";
                                    modulo.setSubfornitura(Byte.parseByte(tok));
                                }
                                break;
                            case 22:
                                // From here on only a blank value is skipped, so an amount of "0"
                                // is still written.
                                if (!tok.trim().equals(""))
                                    modulo.setEventiEccezionali(tok);
                                break;
                            case 23:
                                if (!tok.trim().equals(""))
                                    modulo.setTotaleOperazioniAttive(tok);
                                break;
                            case 24:
                                if (!tok.trim().equals(""))
                                    modulo.setTotaleOperazioniPassive(tok);
                                break;
                            case 25:
                                if (!tok.trim().equals(""))
                                    modulo.setIvaEsigibile(tok);
                                break;
                            case 26:
                                if (!tok.trim().equals(""))
                                    modulo.setIvaDetratta(tok);
                                break;
                            case 27:
                                if (!tok.trim().equals(""))
                                    modulo.setIvaDovuta(tok);
                                break;
                            case 28:
                                if (!tok.trim().equals(""))
                                    modulo.setIvaCredito(tok);
                                break;
                            case 29:
                                if (!tok.trim().equals(""))
                                    modulo.setDebitoPrecedente(tok);
                                break;
                            case 30:
                                if (!tok.trim().equals(""))
                                    modulo.setCreditoPeriodoPrecedente(tok);
                                break;
                            case 31:
                                if (!tok.trim().equals(""))
                                    modulo.setCreditoAnnoPrecedente(tok);
                                break;
                            case 32:
                                if (!tok.trim().equals(""))
                                    modulo.setVersamentiAutoUE(tok);
                                break;
                            case 33:
                                if (!tok.trim().equals(""))
                                    modulo.setCreditiImposta(tok);
                                break;
                            case 34:
                                if (!tok.trim().equals(""))
                                    modulo.setInteressiDovuti(tok);
                                break;
                            case 35:
                                if (!tok.trim().equals(""))
                                    modulo.setAcconto(tok);
                                break;
                            case 36:
                                if (!tok.trim().equals(""))
                                    modulo.setImportoDaVersare(tok);
                                break;
                            case 37:
                                if (!tok.trim().equals(""))
                                    modulo.setImportoACredito(tok);
                                break;
                            // Columns after 37 are read but ignored.
                            default:
                        }


                    }//fine if >18

                    c++;
                }
                // Every line read adds a module, even one with no usable fields; a blank line adds
                // a Modulo with nothing set.
                datiContabiliIVPType.getModulo().add(modulo);
            }//fine lettura file

            return datiContabiliIVPType;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is rethrown unchanged after logging, so creaFile's catch handles it.
            throw e;
        }


    }


    /**
     * Builds the front page. The tax code, year and VAT number are set as given. Optional strings
     * are skipped when blank after trimming. Flag values are skipped when they are "0" and are
     * otherwise parsed as Byte. The controlling company's VAT number is skipped when blank or "0".
     */
    private FrontespizioIVPType getFrontespizioIVPType(String fTIANNO, String fTIMULT, String fTICFIS, String fTICPIV,
                                                       String fTICPIC, String fTIFLIG, String fTIFFIR, String fTICFID,
                                                       String fTICCAD, String fTICFDS, String fTICFIN,
                                                       String fTIFIMP, String fTIUIMP,
                                                       String fTIFFIN, String fTIFCON, String fTICFPS) {
        // Byte.valueOf parses the value without trimming it, so a flag must contain only a number
        // within byte range; anything else throws NumberFormatException to creaFile.
        FrontespizioIVPType frontespizioIVPType = new FrontespizioIVPType();
        //ICFIS cod.fiscale
        frontespizioIVPType.setCodiceFiscale(fTICFIS);
        //TIANNO anno d'imposta
        frontespizioIVPType.setAnnoImposta(fTIANNO);
        //ICPIV partita iva
        frontespizioIVPType.setPartitaIVA(fTICPIV);
        //ICPIC partita iva della societa' controllante
        if (!fTICPIC.trim().equals("") && !fTICPIC.trim().equals("0"))
            frontespizioIVPType.setPIVAControllante(fTICPIC);
        //TIMULT ultimo mese per il quale si presentano le liquidazioni IVA
        if (!fTIMULT.trim().equals(""))
            frontespizioIVPType.setUltimoMese(fTIMULT);
        //FLIG flag drarodor di gruppo
        if (!fTIFLIG.trim().equals("0"))
            frontespizioIVPType.setDrarodorGruppo(Byte.valueOf(fTIFLIG));
        //FFIR firma
        if (!fTIFFIR.trim().equals("0"))
            frontespizioIVPType.setFirmaDichiarazione(Byte.valueOf(fTIFFIR));


        //ICFID = codice fiscale del soggetto che firma la dichiarazione
        if (!fTICFID.trim().equals(""))
            frontespizioIVPType.setCFDichiarante(fTICFID);
        //ICCAD = cod carica del soggetto che firma la dichiarazione
        if (!fTICCAD.trim().equals(""))
            frontespizioIVPType.setCodiceCaricaDichiarante(fTICCAD);

        //ICFDS = cod.fiscale societa'
        if (!fTICFDS.trim().equals(""))
            frontespizioIVPType.setCodiceFiscaleSocieta(fTICFDS);

        //ICFIN = Codice fiscale intermediario
        if (!fTICFIN.trim().equals(""))
            frontespizioIVPType.setCFIntermediario(fTICFIN);

        //ICFPS Identificativo del prodotto software
        if (!fTICFPS.trim().equals(""))
            frontespizioIVPType.setIdentificativoProdSoftware(fTICFPS);

        //FIMP impegno a presentare
        if (!fTIFIMP.trim().equals("0"))
            frontespizioIVPType.setImpegnoPresentazione(fTIFIMP);//stringa
        //UIMP data di rilascio impegno
        if (!fTIUIMP.trim().equals(""))
            frontespizioIVPType.setDataImpegno(fTIUIMP);

        //FFIN firma intermediario
        if (!fTIFFIN.trim().equals("0"))
            frontespizioIVPType.setFirmaIntermediario(Byte.valueOf(fTIFFIN));


        //FCON flag conferma
        if (!fTIFCON.trim().equals("0"))
            frontespizioIVPType.setFlagConferma(Byte.valueOf(fTIFCON));

        // Fields that were skipped stay null, so JAXB leaves their elements out of the output.
        return frontespizioIVPType;

    }
}
