/*
 * JAXB-bound base type holding one required XML attribute, which subclasses inherit and write next
 * to their own child elements.
 */
package it.gov.telrelio.specifichetecniche.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_Type")
public class DocumentoType {

    /**
     * Required only marks the schema; a null value is just left out when marshalling.
     */
    @XmlAttribute(name = "identificativo", required = true)
    protected String identificativo;

    /**
     * Recupera il valore della proprietà identificativo.
     */
    public String getIdentificativo() {
        return identificativo;
    }

    /**
     * Imposta il valore della proprietà identificativo.
     */
    public void setIdentificativo(String value) {
        this.identificativo = value;
    }
}
