/**
 * Places this package's XML elements in one namespace, each qualified.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:ivp", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package it.gov.telrelio.specifichetecniche.sco.ivp;
