/*
 * Describes one available network: its display name, the file names of its data, annotation and
 * reference resources, and a few flags. JAXB-annotated getters expose all of these, so a list of
 * them can be read from or written to XML. Identity rests on networkFileName alone, and toArray
 * flattens most fields into a fixed-order string array that toString prints.
 */
package network;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType
public class NetworkConfigurationInfo {
	
	
	private String networkName;
	
	private String networkDescription;
	
	
	
	private String speciesXrefFileName;
	
	private String networkFileName;
	private String organismDir;
	private String edgeAttributesFileName;
	
	private String annotationFileName;
	
	private String keggAnnotationFileName;
	
	private String gseaAnnotationFileName;
	
	private Boolean PDNA;
	private String betweennessCentralityFileName;
	/**
	 * privateNetwork and numInteractions are not set by the full constructor and stay null until
	 * their setters run.
	 */
	private Boolean privateNetwork;
	private String referenceSetFilename;
	
	private String geneAssociation;
	private String geneInfo;
	private String kegg;
	private String keggDescription;
	private Integer numInteractions;
	
	/**
	 * Gives JAXB a no-argument constructor for creating instances while reading XML.
	 */
	public NetworkConfigurationInfo () {
		
	}
	/**
	 * Copies each argument into its field unchanged and checks none of them for null.
	 */
	public NetworkConfigurationInfo (String networkName,
		String networkDescription,
		String speciesXrefFileName,
		String networkFileName,
		String organismDir,
		String edgeAttributesFileName,
		String annotationFileName,
		String keggAnnotationFileName,
		String gseaAnnotationFileName,
		Boolean PDNA,
		String betweennessCentralityFileName,
		String referenceSetFilename,
		String geneAssociation,
		String geneInfo,
		String kegg,
		String keggDescription) {
		this.networkName = networkName;
		this.networkDescription = networkDescription;
		this.speciesXrefFileName = speciesXrefFileName;
		this.networkFileName = networkFileName;
		this.organismDir = organismDir;
		this.edgeAttributesFileName = edgeAttributesFileName;
		this.annotationFileName = annotationFileName;
		this.keggAnnotationFileName = keggAnnotationFileName;
		this.gseaAnnotationFileName = gseaAnnotationFileName;
		this.PDNA = PDNA;
		this.betweennessCentralityFileName = betweennessCentralityFileName;
		this.referenceSetFilename = referenceSetFilename;
		this.geneAssociation = geneAssociation;
		this.geneInfo = geneInfo;
		this.kegg = kegg;
		this.keggDescription = keggDescription;
	}
	

	/**
	 * Two configurations are equal when their network file names match, or when both are null,
	 * whatever the other fields hold. The getClass test makes a subclass instance unequal to a
	 * plain one.
	 */
	@Override
	public boolean equals(Object obj) {
		  if (obj == null) { return false; }        
		  if (getClass() != obj.getClass()) { return false; }
		  NetworkConfigurationInfo other = (NetworkConfigurationInfo) obj;
		  if (this.networkFileName == null ? other.networkFileName != null : !this.networkFileName.equals(other.networkFileName)) { return false; }
		  return true;
	}

	/**
	 * Built from networkFileName only, which keeps it consistent with equals: 29*7 plus the name's
	 * hash, or 203 when the name is null.
	 */
	@Override
	public int hashCode() {
		int hash = 7;
		hash = 29 * hash + (this.networkFileName != null ? this.networkFileName.hashCode() : 0);
		return hash;
	}
	
	@XmlElement
	public String getBetweennessCentralityFileName() {
		return betweennessCentralityFileName;
	}
	public void setBetweennessCentralityFileName(
			String betweennessCentralityFileName) {
		this.betweennessCentralityFileName = betweennessCentralityFileName;
	}
	
	/**
	 * Returns the wrapper, so a caller that unboxes it must expect null when no value was read or
	 * set.
	 */
	@XmlElement
	public Boolean isPDNA() {
		return PDNA;
	}
	public void setPDNA(Boolean pDNA) {
		PDNA = pDNA;
	}
	

	
	
	@XmlElement
	public String getGseaAnnotationFileName() {
		return gseaAnnotationFileName;
	}
	public void setGseaAnnotationFileName(String gseaAnnotationFileName) {
		this.gseaAnnotationFileName = gseaAnnotationFileName;
	}
	
	@XmlElement
	public String getKeggAnnotationFileName() {
		return keggAnnotationFileName;
	}
	public void setKeggAnnotationFileName(String keggAnnotationFileName) {
		this.keggAnnotationFileName = keggAnnotationFileName;
	}
	
	@XmlElement
	public String getAnnotationFileName() {
		return annotationFileName;
	}
	public void setAnnotationFileName(String annotationFileName) {
		this.annotationFileName = annotationFileName;
	}
	
	@XmlElement
	public String getOrganismDir() {
		return organismDir;
	}
	public void setOrganismDir(String organismDir) {
		this.organismDir = organismDir;
	}
	
	@XmlElement
	public String getEdgeAttributesFileName() {
		return edgeAttributesFileName;
	}
	public void setEdgeAttributesFileName(String edgeAttributesFileName) {
		this.edgeAttributesFileName = edgeAttributesFileName;
	}
	
	@XmlElement
	public String getNetworkDescription() {
		return networkDescription;
	}
	public void setNetworkDescription(String networkDescription) {
		this.networkDescription = networkDescription;
	}
	
	@XmlElement
	public String getNetworkFileName() {
		return networkFileName;
	}
	public void setNetworkFileName(String networkFileName) {
		this.networkFileName = networkFileName;
	}
	
	
	
	@XmlElement
	public String getNetworkName() {
		return networkName;
	}
	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}
	
	@XmlElement
	public String getSpeciesXrefFileName() {
		return speciesXrefFileName;
	}
	public void setSpeciesXrefFileName(String speciesXrefFileName) {
		this.speciesXrefFileName = speciesXrefFileName;
	}
	
	/**
	 * Serialised under the element name "private" instead of the property name.
	 */
	@XmlElement(name = "private")
	public Boolean isPrivateNetwork() {
		return privateNetwork;
	}
	public void setPrivateNetwork(Boolean privateNetwork) {
		this.privateNetwork = privateNetwork;
	}
	
	/**
	 * Serialised as "referenceSet" and allowed to be absent from the XML.
	 */
	@XmlElement(name = "referenceSet", required = false, nillable = false)
	public String getReferenceSetFilename() {
		return referenceSetFilename;
	}
	public void setReferenceSetFilename(String referenceSetFilename) {
		this.referenceSetFilename = referenceSetFilename;
	}
	@XmlElement
	public String getGeneAssociation() {
		return geneAssociation;
	}
	public void setGeneAssociation(String geneAssociation) {
		this.geneAssociation = geneAssociation;
	}
	@XmlElement
	public String getGeneInfo() {
		return geneInfo;
	}
	public void setGeneInfo(String geneInfo) {
		this.geneInfo = geneInfo;
	}
	@XmlElement
	public String getKegg() {
		return kegg;
	}
	public void setKegg(String kegg) {
		this.kegg = kegg;
	}
	@XmlElement
	public String getKeggDescription() {
		return keggDescription;
	}
	public void setKeggDescription(String keggDescription) {
		this.keggDescription = keggDescription;
	}
	@XmlElement
	public Integer getNumInteractions() {
		return numInteractions;
	}
	public void setNumInteractions(Integer numInteractions) {
		this.numInteractions = numInteractions;
	}
	
	/**
	 * Returns 16 entries in a fixed order that differs from the field order, with numInteractions
	 * third. kegg and keggDescription are not included. Null wrapper fields become the text "null"
	 * through String.valueOf, while null String fields stay null.
	 */
	public String[] toArray() {
		String[] result = 
			{this.networkName, 
			this.networkDescription, 
			String.valueOf(this.numInteractions),
			this.speciesXrefFileName, 
			this.networkFileName,
			this.organismDir,
			this.edgeAttributesFileName,
			this.annotationFileName,
			this.keggAnnotationFileName,
			this.gseaAnnotationFileName,
			String.valueOf(this.PDNA),
			this.betweennessCentralityFileName,
			String.valueOf(this.privateNetwork),
			this.referenceSetFilename,
			this.geneAssociation,
			this.geneInfo}; 
		return result;
	}
	
	/**
	 * Arrays.toString prints the toArray entries in brackets, separated by commas.
	 */
	@Override
	public String toString() {
		return Arrays.toString(this.toArray());
	}
}
