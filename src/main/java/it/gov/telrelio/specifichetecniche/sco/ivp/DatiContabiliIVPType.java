package it.gov.telrelio.specifichetecniche.sco.ivp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, so getters and setters take no part in marshalling. A field left
 * null produces no element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiContabili_IVP_Type", propOrder = {
    "modulo"
})
public class DatiContabiliIVPType {
	
	// An empty list writes no Modulo element at all. creaFile rejects that case before
	// marshalling, so the document always carries at least one module.
	@XmlElement(name = "Modulo", required = true)
    protected List<DatiContabiliIVPType.Modulo> modulo;

    
    // The list is created on first access and returned live rather than copied. With no setter,
    // modules are added by calling add on the returned list, as the reader does.
    public List<DatiContabiliIVPType.Modulo> getModulo() {
        if (modulo == null) {
            modulo = new ArrayList<DatiContabiliIVPType.Modulo>();
        }
        return this.modulo;
    }
	
	// The empty type name makes Modulo an anonymous type nested in its element. propOrder fixes
	// the element order in the output and follows input positions 19 to 37 as read by
	// IvaTrimestraleBUS. Reordering it changes the XML even with the setters untouched, and the
	// order must match the schema sequence or validation stops marshalling.
	@XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "mese",
        "trimestre",
        "subfornitura",
        "eventiEccezionali",
        "totaleOperazioniAttive",
        "totaleOperazioniPassive",
        "ivaEsigibile",
        "ivaDetratta",
        "ivaDovuta",
        "ivaCredito",
        "debitoPrecedente",
        "creditoPeriodoPrecedente",
        "creditoAnnoPrecedente",
        "versamentiAutoUE",
        "creditiImposta",
        "interessiDovuti",
        "acconto",
        "importoDaVersare",
        "importoACredito"
    })
    public static class Modulo {

        // Every property is optional in this class, and unset ones are omitted. Which elements are
        // mandatory is decided only by the XSD check at marshal time.
        @XmlElement(name = "Mese")
        protected String mese;
        @XmlElement(name = "Trimestre")
        protected String trimestre;
        // This is held as Byte, so only -128..127 fits. The reader turns "X" and "S" into 1 before
        // parsing.
        @XmlElement(name = "Subfornitura")
        protected Byte subfornitura;
        @XmlElement(name = "EventiEccezionali")
        protected String eventiEccezionali;
        // Amounts are kept as text in the input's own format, such as "0,50". No numeric check is
        // made here; any format rule is left to schema validation.
        @XmlElement(name = "TotaleOperazioniAttive")
        protected String totaleOperazioniAttive;
        @XmlElement(name = "TotaleOperazioniPassive")
        protected String totaleOperazioniPassive;
        @XmlElement(name = "IvaEsigibile")
        protected String ivaEsigibile;
        @XmlElement(name = "IvaDetratta")
        protected String ivaDetratta;
        @XmlElement(name = "IvaDovuta")
        protected String ivaDovuta;
        @XmlElement(name = "IvaCredito")
        protected String ivaCredito;
        @XmlElement(name = "DebitoPrecedente")
        protected String debitoPrecedente;
        @XmlElement(name = "CreditoPeriodoPrecedente")
        protected String creditoPeriodoPrecedente;
        @XmlElement(name = "CreditoAnnoPrecedente")
        protected String creditoAnnoPrecedente;
        @XmlElement(name = "VersamentiAutoUE")
        protected String versamentiAutoUE;
        @XmlElement(name = "CreditiImposta")
        protected String creditiImposta;
        @XmlElement(name = "InteressiDovuti")
        protected String interessiDovuti;
        @XmlElement(name = "Acconto")
        protected String acconto;
        @XmlElement(name = "ImportoDaVersare")
        protected String importoDaVersare;
        @XmlElement(name = "ImportoACredito")
        protected String importoACredito;

        /**
         * Recupera il valore della proprietà mese.
         */
        public String getMese() {
            return mese;
        }

        /**
         * Imposta il valore della proprietà mese.
         */
        public void setMese(String value) {
            this.mese = value;
        }

        /**
         * Recupera il valore della proprietà trimestre.
         */
        public String getTrimestre() {
            return trimestre;
        }

        /**
         * Imposta il valore della proprietà trimestre.
         */
        public void setTrimestre(String value) {
            this.trimestre = value;
        }

        /**
         * Recupera il valore della proprietà subfornitura.
         */
        public Byte getSubfornitura() {
            return subfornitura;
        }

        /**
         * Imposta il valore della proprietà subfornitura.
         */
        public void setSubfornitura(Byte value) {
            // No range or value check is made here. Passing null removes the element from the
            // output.
            this.subfornitura = value;
        }

        /**
         * Recupera il valore della proprietà eventiEccezionali.
         */
        public String getEventiEccezionali() {
            return eventiEccezionali;
        }

        /**
         * Imposta il valore della proprietà eventiEccezionali.
         */
        public void setEventiEccezionali(String value) {
            this.eventiEccezionali = value;
        }

        /**
         * Recupera il valore della proprietà totaleOperazioniAttive.
         */
        public String getTotaleOperazioniAttive() {
            return totaleOperazioniAttive;
        }

        /**
         * Imposta il valore della proprietà totaleOperazioniAttive.
         */
        public void setTotaleOperazioniAttive(String value) {
            this.totaleOperazioniAttive = value;
        }

        /**
         * Recupera il valore della proprietà totaleOperazioniPassive.
         */
        public String getTotaleOperazioniPassive() {
            return totaleOperazioniPassive;
        }

        /**
         * Imposta il valore della proprietà totaleOperazioniPassive.
         */
        public void setTotaleOperazioniPassive(String value) {
            this.totaleOperazioniPassive = value;
        }

        /**
         * Recupera il valore della proprietà ivaEsigibile.
         */
        public String getIvaEsigibile() {
            return ivaEsigibile;
        }

        /**
         * Imposta il valore della proprietà ivaEsigibile.
         */
        public void setIvaEsigibile(String value) {
            this.ivaEsigibile = value;
        }

        /**
         * Recupera il valore della proprietà ivaDetratta.
         */
        public String getIvaDetratta() {
            return ivaDetratta;
        }

        /**
         * Imposta il valore della proprietà ivaDetratta.
         */
        public void setIvaDetratta(String value) {
            this.ivaDetratta = value;
        }

        /**
         * Recupera il valore della proprietà ivaDovuta.
         */
        public String getIvaDovuta() {
            return ivaDovuta;
        }

        /**
         * Imposta il valore della proprietà ivaDovuta.
         */
        public void setIvaDovuta(String value) {
            this.ivaDovuta = value;
        }

        /**
         * Recupera il valore della proprietà ivaCredito.
         */
        public String getIvaCredito() {
            return ivaCredito;
        }

        /**
         * Imposta il valore della proprietà ivaCredito.
         */
        public void setIvaCredito(String value) {
            this.ivaCredito = value;
        }

        /**
         * Recupera il valore della proprietà debitoPrecedente.
         */
        public String getDebitoPrecedente() {
            return debitoPrecedente;
        }

        /**
         * Imposta il valore della proprietà debitoPrecedente.
         */
        public void setDebitoPrecedente(String value) {
            this.debitoPrecedente = value;
        }

        /**
         * Recupera il valore della proprietà creditoPeriodoPrecedente.
         */
        public String getCreditoPeriodoPrecedente() {
            return creditoPeriodoPrecedente;
        }

        /**
         * Imposta il valore della proprietà creditoPeriodoPrecedente.
         */
        public void setCreditoPeriodoPrecedente(String value) {
            this.creditoPeriodoPrecedente = value;
        }

        /**
         * Recupera il valore della proprietà creditoAnnoPrecedente.
         */
        public String getCreditoAnnoPrecedente() {
            return creditoAnnoPrecedente;
        }

        /**
         * Imposta il valore della proprietà creditoAnnoPrecedente.
         */
        public void setCreditoAnnoPrecedente(String value) {
            this.creditoAnnoPrecedente = value;
        }

        /**
         * Recupera il valore della proprietà versamentiAutoUE.
         */
        public String getVersamentiAutoUE() {
            return versamentiAutoUE;
        }

        /**
         * Imposta il valore della proprietà versamentiAutoUE.
         */
        public void setVersamentiAutoUE(String value) {
            this.versamentiAutoUE = value;
        }

        /**
         * Recupera il valore della proprietà creditiImposta.
         */
        public String getCreditiImposta() {
            return creditiImposta;
        }

        /**
         * Imposta il valore della proprietà creditiImposta.
         */
        public void setCreditiImposta(String value) {
            this.creditiImposta = value;
        }

        /**
         * Recupera il valore della proprietà interessiDovuti.
         */
        public String getInteressiDovuti() {
            return interessiDovuti;
        }

        /**
         * Imposta il valore della proprietà interessiDovuti.
         */
        public void setInteressiDovuti(String value) {
            this.interessiDovuti = value;
        }

        /**
         * Recupera il valore della proprietà acconto.
         */
        public String getAcconto() {
            return acconto;
        }

        /**
         * Imposta il valore della proprietà acconto.
         */
        public void setAcconto(String value) {
            this.acconto = value;
        }

        /**
         * Recupera il valore della proprietà importoDaVersare.
         */
        public String getImportoDaVersare() {
            return importoDaVersare;
        }

        /**
         * Imposta il valore della proprietà importoDaVersare.
         */
        public void setImportoDaVersare(String value) {
            this.importoDaVersare = value;
        }

        /**
         * Recupera il valore della proprietà importoACredito.
         */
        public String getImportoACredito() {
            return importoACredito;
        }

        /**
         * Imposta il valore della proprietà importoACredito.
         */
        public void setImportoACredito(String value) {
            this.importoACredito = value;
        }

    }
}
