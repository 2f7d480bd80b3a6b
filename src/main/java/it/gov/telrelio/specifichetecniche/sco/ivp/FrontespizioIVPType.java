package it.gov.telrelio.specifichetecniche.sco.ivp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_IVP_Type", propOrder = {
    "codiceFiscale",
    "annoImposta",
    "partitaIVA",
    "pivaControllante",
    "ultimoMese",
    "drarodorGruppo",
    "cfDichiarante",
    "codiceCaricaDichiarante",
    "codiceFiscaleSocieta",
    "firmaDichiarazione",
    "cfIntermediario",
    "impegnoPresentazione",
    "dataImpegno",
    "firmaIntermediario",
    "flagConferma",
    "identificativoProdSoftware"
})
public class FrontespizioIVPType {

    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    @XmlElement(name = "AnnoImposta", required = true)
    protected String annoImposta;
    @XmlElement(name = "PartitaIVA", required = true)
    protected String partitaIVA;
    @XmlElement(name = "PIVAControllante")
    protected String pivaControllante;
    @XmlElement(name = "UltimoMese")
    protected String ultimoMese;
    @XmlElement(name = "DrarodorGruppo")
    protected Byte drarodorGruppo;
    @XmlElement(name = "CFDichiarante")
    protected String cfDichiarante;
    @XmlElement(name = "CodiceCaricaDichiarante")
    protected String codiceCaricaDichiarante;
    @XmlElement(name = "CodiceFiscaleSocieta")
    protected String codiceFiscaleSocieta;
    @XmlElement(name = "FirmaDichiarazione", required = true)
    protected Byte firmaDichiarazione;
    @XmlElement(name = "CFIntermediario")
    protected String cfIntermediario;
    @XmlElement(name = "ImpegnoPresentazione")
    protected String impegnoPresentazione;
    @XmlElement(name = "DataImpegno")
    protected String dataImpegno;
    @XmlElement(name = "FirmaIntermediario")
    protected Byte firmaIntermediario;
    @XmlElement(name = "FlagConferma")
    protected Byte flagConferma;
    @XmlElement(name = "IdentificativoProdSoftware")
    protected String identificativoProdSoftware;

    /**
     * Recupera il valore della proprietà codiceFiscale.
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Imposta il valore della proprietà codiceFiscale.
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della proprietà annoImposta.
     */
    public String getAnnoImposta() {
        return annoImposta;
    }

    /**
     * Imposta il valore della proprietà annoImposta.
     */
    public void setAnnoImposta(String value) {
        this.annoImposta = value;
    }

    /**
     * Recupera il valore della proprietà partitaIVA.
     */
    public String getPartitaIVA() {
        return partitaIVA;
    }

    /**
     * Imposta il valore della proprietà partitaIVA.
     */
    public void setPartitaIVA(String value) {
        this.partitaIVA = value;
    }

    /**
     * Recupera il valore della proprietà pivaControllante.
     */
    public String getPIVAControllante() {
        return pivaControllante;
    }

    /**
     * Imposta il valore della proprietà pivaControllante.
     */
    public void setPIVAControllante(String value) {
        this.pivaControllante = value;
    }

    /**
     * Recupera il valore della proprietà ultimoMese.
     */
    public String getUltimoMese() {
        return ultimoMese;
    }

    /**
     * Imposta il valore della proprietà ultimoMese.
     */
    public void setUltimoMese(String value) {
        this.ultimoMese = value;
    }

    /**
     * Recupera il valore della proprietà drarodorGruppo.
     */
    public Byte getDrarodorGruppo() {
        return drarodorGruppo;
    }

    /**
     * Imposta il valore della proprietà drarodorGruppo.
     */
    public void setDrarodorGruppo(Byte value) {
        this.drarodorGruppo = value;
    }

    /**
     * Recupera il valore della proprietà cfDichiarante.
     */
    public String getCFDichiarante() {
        return cfDichiarante;
    }

    /**
     * Imposta il valore della proprietà cfDichiarante.
     */
    public void setCFDichiarante(String value) {
        this.cfDichiarante = value;
    }

    /**
     * Recupera il valore della proprietà codiceCaricaDichiarante.
     */
    public String getCodiceCaricaDichiarante() {
        return codiceCaricaDichiarante;
    }

    /**
     * Imposta il valore della proprietà codiceCaricaDichiarante.
     */
    public void setCodiceCaricaDichiarante(String value) {
        this.codiceCaricaDichiarante = value;
    }

    /**
     * Recupera il valore della proprietà codiceFiscaleSocieta.
     */
    public String getCodiceFiscaleSocieta() {
        return codiceFiscaleSocieta;
    }

    /**
     * Imposta il valore della proprietà codiceFiscaleSocieta.
     */
    public void setCodiceFiscaleSocieta(String value) {
        this.codiceFiscaleSocieta = value;
    }

    /**
     * Recupera il valore della proprietà firmaDichiarazione.
     */
    public Byte getFirmaDichiarazione() {
        return firmaDichiarazione;
    }

    /**
     * Imposta il valore della proprietà firmaDichiarazione.
     */
    public void setFirmaDichiarazione(Byte value) {
        this.firmaDichiarazione = value;
    }

    /**
     * Recupera il valore della proprietà cfIntermediario.
     */
    public String getCFIntermediario() {
        return cfIntermediario;
    }

    /**
     * Imposta il valore della proprietà cfIntermediario.
     */
    public void setCFIntermediario(String value) {
        this.cfIntermediario = value;
    }

    /**
     * Recupera il valore della proprietà impegnoPresentazione.
     */
    public String getImpegnoPresentazione() {
        return impegnoPresentazione;
    }

    /**
     * Imposta il valore della proprietà impegnoPresentazione.
     */
    public void setImpegnoPresentazione(String value) {
        this.impegnoPresentazione = value;
    }

    /**
     * Recupera il valore della proprietà dataImpegno.
     */
    public String getDataImpegno() {
        return dataImpegno;
    }

    /**
     * Imposta il valore della proprietà dataImpegno.
     */
    public void setDataImpegno(String value) {
        this.dataImpegno = value;
    }

    /**
     * Recupera il valore della proprietà firmaIntermediario.
     */
    public Byte getFirmaIntermediario() {
        return firmaIntermediario;
    }

    /**
     * Imposta il valore della proprietà firmaIntermediario.
     */
    public void setFirmaIntermediario(Byte value) {
        this.firmaIntermediario = value;
    }

    /**
     * Recupera il valore della proprietà flagConferma.
     */
    public Byte getFlagConferma() {
        return flagConferma;
    }

    /**
     * Imposta il valore della proprietà flagConferma.
     */
    public void setFlagConferma(Byte value) {
        this.flagConferma = value;
    }

    /**
     * Recupera il valore della proprietà identificativoProdSoftware.
     */
    public String getIdentificativoProdSoftware() {
        return identificativoProdSoftware;
    }

    /**
     * Imposta il valore della proprietà identificativoProdSoftware.
     */
    public void setIdentificativoProdSoftware(String value) {
        this.identificativoProdSoftware = value;
    }
}
