/*
 * Stand-in for the sibling tool's model class de.mivivan.vvt.Project (not in this checkout, not served by
 * any registry): a verification project with a name, the model version it was made from, and its checks,
 * each with its criteria.
 */
package de.mivivan.vvt;

import java.util.ArrayList;
import java.util.List;

public class Project {

	private String name;
	private String modelVersion;
	private final List<Check> checks = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getModelVersion() {
		return modelVersion;
	}

	public void setModelVersion(String modelVersion) {
		this.modelVersion = modelVersion;
	}

	public List<Check> getChecks() {
		return checks;
	}

	/** A check of one artifact on one verified path, with its criteria. */
	public static class Check {
		private String path;
		private String artifact;
		private String id;
		private String name;
		private String description;
		private final List<Criterion> criteria = new ArrayList<>();

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public String getArtifact() {
			return artifact;
		}

		public void setArtifact(String artifact) {
			this.artifact = artifact;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public List<Criterion> getCriteria() {
			return criteria;
		}
	}

	/** One criterion of a check. */
	public static class Criterion {
		private String id;
		private String name;
		private String description;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}
	}
}
