/**
 * Puts the package's JAXB types in the "network" XML namespace, with qualified elements.
 */
@XmlSchema(namespace = "network", elementFormDefault = XmlNsForm.QUALIFIED)
package network;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
