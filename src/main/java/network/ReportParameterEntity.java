/*
 * Holds the inputs of an annotation report: an ontology file location, a threshold and a list of
 * per-species annotation files, all readable and writable as XML. The two shorter constructors
 * fill in a default ontology location and a threshold of 0.5. defaultFilesList supplies a
 * ready-made two-species list.
 */
package network;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "ReportParameterEntity")
public class ReportParameterEntity {


	private String ontologyFileName ;
	private List<AnnotationFiles> annotationsDataFiles;
	private double threshold;


	public ReportParameterEntity(){
		ontologyFileName = "ftp://ftp.geneontology.org/pub/go/ontology-archive/gene_ontology_edit.obo.2012-05-01.gz";
		threshold = 0.5;
		annotationsDataFiles = new ArrayList<AnnotationFiles>();
	}
	/**
	 * Stores the caller's list object itself, so later changes to that list show up here.
	 */
	public ReportParameterEntity(List<AnnotationFiles> dataFiles){
		ontologyFileName = "ftp://ftp.geneontology.org/pub/go/ontology-archive/gene_ontology_edit.obo.2012-05-01.gz";
		threshold = 0.5;
		annotationsDataFiles = dataFiles;

	}
	public ReportParameterEntity(List<AnnotationFiles> dataFiles, String ont, double thr){
		ontologyFileName = ont;
		threshold = thr;
		annotationsDataFiles = dataFiles;

	}

	@XmlElement
	public String getOntologyFileName() {
		return ontologyFileName;
	}

	@XmlElement
	public double getThreshold(){ return threshold; }

	@XmlElement
	public List<AnnotationFiles> getAnnotationsDataFiles() {
		return annotationsDataFiles;
	}


	public void setOntologyFileName(String ontologyFileName) {
		this.ontologyFileName = ontologyFileName;
	}

	public void setAnnotationsDataFiles(List<AnnotationFiles> filesData){
		this.annotationsDataFiles = filesData;
	}

	public void setThreshold( double threshold) {this.threshold = threshold;}

	/**
	 * Returns a new mutable list with A_thaliana first and H_Sapiens second. Neither entry has a
	 * taxa id.
	 */
	public static List<AnnotationFiles> defaultFilesList (){
		List<AnnotationFiles> dataFiles = new ArrayList<ReportParameterEntity.AnnotationFiles>();
		AnnotationFiles Hsap = new AnnotationFiles("H_Sapiens" , null ,"http://cvsweb.geneontology.org/cgi-bin/cvsweb.cgi/go/gene-associations/gene_association.goa_human.gz?rev=HEAD");
		AnnotationFiles Athai = new AnnotationFiles("A_thaliana" , null ,"http://cvsweb.geneontology.org/cgi-bin/cvsweb.cgi/go/gene-associations/gene_association.tair.gz?rev=HEAD");
		dataFiles.add(Athai);
		dataFiles.add(Hsap);
		return dataFiles;
	}

	/**
	 * One species' annotation source: a species name, an optional taxa id and a required file
	 * location.
	 */
	@XmlType
	public static class AnnotationFiles {
		private String fileName;
		private String taxaID;
		private String species;

		/**
		 * Gives JAXB a no-argument constructor while keeping it unavailable to other classes.
		 */
		private AnnotationFiles(){
		}

		public AnnotationFiles(String speciesName ,String taxa, String file ){
			this.fileName = file;
			this.taxaID = taxa;
			this.species = speciesName;
		}

		/**
		 * The property name comes from getTaxaId, so the XML element is "taxaId".
		 */
		@XmlElement(required=false)
		public String getTaxaId(){
			return this.taxaID;
		}
		public void setTaxaId(String taxa){
			this.taxaID = taxa;
		}
		
		@XmlElement(nillable=false,required=true)
		public String getFileName(){
			return this.fileName;
		}

		public void setFileName(String file){
			this.fileName = file;
		}
		@XmlElement(nillable=false,required=true)
		public String getSpecies(){
			return this.species;
		}

		public void setSpecies(String speciesName){
			this.species = speciesName;
		}

	}
}
