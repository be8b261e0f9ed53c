package de.mivivan.pmt.utils;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.Criterion;
import metaModel.referenceProcess.IVerified;
import metaModel.referenceProcess.IVerifier;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.StakeHolder;
import metaModel.referenceProcess.Tool;
import metaModel.referenceProcess.VerificationModule;
import metaModel.suptertype.Named;
import metaModel.suptertype.Variantable;

/**
 * Graphviz (dot) graphs of model elements: an element and its direct neighbours, those active in
 * a scope. Process modules are boxes, artifacts notes, stakeholders ellipses, tools components,
 * requirements hexagons, compliances octagons and criteria plain text. The images for the
 * reports are made by the dot command and kept per element until clearImageCache.
 */
public class PMT2DOT {

	private static final String DOT_CMD = "dot";

	private static final Map<Named, String> mImages = new HashMap<Named, String>();

	/** The nodes and edges of one graph; nodes are numbered in the order they are added. */
	private static class Graph {
		private final Map<Named, String> mNodes = new LinkedHashMap<Named, String>();
		private final List<String> lLines = new LinkedList<String>();
		private final Named nScope;

		Graph(Named nScope) {
			this.nScope = nScope;
		}

		/** The node of n, added when new; null when n is null or never active in the scope. */
		String node(Named n) {
			if (n == null || (n instanceof Variantable && !VariantModel.isActiveEver((Variantable) n, nScope))) {
				return null;
			}
			if (!mNodes.containsKey(n)) {
				String sId = "n" + mNodes.size();
				mNodes.put(n, sId);
				String sLabel = n instanceof Criterion && n.getID() != null ? n.getID() + ": " + n.getName() : n.getName();
				lLines.add("  \"" + sId + "\" [label=\"" + escape(sLabel) + "\", shape=" + getShape(n)
						+ (mNodes.size() == 1 ? ", style=bold" : "") + "];");
			}
			return mNodes.get(n);
		}

		/** An edge from n0 to n1 when both are active, e.g. style "dashed" (null for solid). */
		void edge(Named n0, Named n1, String sLabel, String sStyle) {
			String sId0 = node(n0);
			String sId1 = node(n1);
			if (sId0 == null || sId1 == null) return;
			lLines.add("  \"" + sId0 + "\" -> \"" + sId1 + "\" [label=\"" + escape(sLabel) + "\""
					+ (sStyle == null ? "" : ", style=" + sStyle) + "];");
		}

		void edgesTo(Collection<? extends Named> cFrom, Named n, String sLabel, String sStyle) {
			for (Named nFrom : cFrom) edge(nFrom, n, sLabel, sStyle);
		}

		void edgesFrom(Named n, Collection<? extends Named> cTo, String sLabel, String sStyle) {
			for (Named nTo : cTo) edge(n, nTo, sLabel, sStyle);
		}
	}

	private static String getShape(Named n) {
		if (n instanceof ProcessModule) return "box";
		if (n instanceof Artifact) return "note";
		if (n instanceof StakeHolder) return "ellipse";
		if (n instanceof Tool) return "component";
		if (n instanceof Requirement) return "hexagon";
		if (n instanceof Compliance) return "octagon";
		return "plaintext";
	}

	private static String escape(String s) {
		if (s == null) return "";
		return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "").replace("\n", "\\n");
	}

	private static List<Named> getVerified(IVerifier v) {
		List<Named> lResult = new LinkedList<Named>();
		for (IVerified iv : v.getVerifies()) {
			if (iv instanceof Named) lResult.add((Named) iv);
		}
		return lResult;
	}

	/**
	 * The dot text of n (a process module, artifact, stakeholder, requirement or compliance)
	 * with its neighbours active in nScope, one line per string.
	 * @throws IllegalArgumentException for any other element
	 */
	public static List<String> getDOTContent(Named n, Named nScope) throws Exception {
		Graph g = new Graph(nScope);
		g.node(n);
		if (n instanceof ProcessModule) {
			ProcessModule pm = (ProcessModule) n;
			List<ProcessModule> lChildren = VariantModel.ProcessModule_getChildProcessModules(pm, nScope);
			g.edgesFrom(pm, lChildren, "contains", "dotted");
			for (ProcessModule pmChild : lChildren) {
				for (ProcessModule pmAfter : pmChild.getAfterProcessModules()) {
					if (lChildren.contains(pmAfter)) g.edge(pmChild, pmAfter, "before", null);
				}
			}
			g.edgesTo(pm.getInputArtifacts(), pm, "input", null);
			g.edgesFrom(pm, pm.getOutputArtifacts(), "output", null);
			g.edge(pm.getStakeHolder(), pm, "responsible", "dashed");
			g.edgesTo(pm.getInvolvedStakeHolders(), pm, "involved", "dotted");
			g.edgesTo(pm.getTools(), pm, "tool", "dashed");
			g.edgesFrom(pm, getVerified(pm), "verifies", "dashed");
			if (pm instanceof VerificationModule) {
				g.edgesFrom(pm, VariantModel.VerificationModule_getCriteria((VerificationModule) pm, nScope), "criterion", "dotted");
			}
		} else if (n instanceof Artifact) {
			Artifact a = (Artifact) n;
			g.edgesTo(a.getCreatedByProcessModules(), a, "output", null);
			g.edgesFrom(a, a.getReadByProcessModules(), "input", null);
			g.edgesFrom(a, VariantModel.Artifact_getChildArtifacts(a, nScope), "contains", "dotted");
			g.edge(a.getStakeHolder(), a, "responsible", "dashed");
			g.edgesTo(a.getInvolvedStakeHolders(), a, "involved", "dotted");
			for (IVerifier v : a.getVerifiedBy()) {
				if (v instanceof Named) g.edge((Named) v, a, "verifies", "dashed");
			}
		} else if (n instanceof StakeHolder) {
			StakeHolder sh = (StakeHolder) n;
			g.edgesFrom(sh, sh.getOwnedModules(), "responsible", null);
			g.edgesFrom(sh, sh.getOwnedArtifacts(), "responsible", null);
			g.edgesFrom(sh, sh.getOwnedTools(), "owns", null);
			g.edgesFrom(sh, sh.getInvolvedModules(), "involved", "dashed");
			g.edgesFrom(sh, sh.getInvolvedArtifacts(), "involved", "dashed");
		} else if (n instanceof Requirement) {
			Requirement r = (Requirement) n;
			g.edgesFrom(r, VariantModel.Requirement_getSubRequirements(r, nScope), "contains", "dotted");
			for (Compliance c : VariantModel.filterActiveCompliances(HierarchyModel.getCompliancesInScope(r, nScope), nScope)) {
				g.edge(r, c, "compliance", null);
				addComplianceNeighbours(g, c);
			}
		} else if (n instanceof Compliance) {
			Compliance c = (Compliance) n;
			g.edge(c.getRequirement(), c, "compliance", null);
			if (c.eContainer() instanceof Requirement) g.edge((Requirement) c.eContainer(), c, "compliance", null);
			g.edgesFrom(c, c.getContainedCompliances(), "contains", "dotted");
			g.edgesFrom(c, c.getSubCompliances(), "sub compliance", "dotted");
			addComplianceNeighbours(g, c);
		} else {
			throw new IllegalArgumentException("no DOT representation for " + n.eClass().getName());
		}
		List<String> lResult = new LinkedList<String>();
		lResult.add("digraph \"" + escape(n.getName()) + "\" {");
		lResult.add("  rankdir=LR;");
		lResult.add("  node [fontname=\"Arial\", fontsize=10];");
		lResult.add("  edge [fontname=\"Arial\", fontsize=8];");
		lResult.addAll(g.lLines);
		lResult.add("}");
		return lResult;
	}

	private static void addComplianceNeighbours(Graph g, Compliance c) {
		g.edgesFrom(c, c.getProcessModules(), "implemented by", null);
		g.edgesFrom(c, c.getArtifatcs(), "documented in", null);
		g.edgesFrom(c, c.getVerificationModules(), "verified by", "dashed");
		g.edgesFrom(c, c.getCriteria(), "criterion", "dotted");
	}

	/**
	 * A name usable as file name: every character other than letters, digits, '.', '_' and '-'
	 * becomes '_'; null or empty gives "unnamed".
	 */
	public static String getFileName(String sName) {
		if (sName == null || sName.equals("")) return "unnamed";
		return sName.replaceAll("[^A-Za-z0-9._-]", "_");
	}

	/**
	 * The folder of the report images, &lt;java.io.tmpdir&gt;/PMT/report, created if missing.
	 */
	public static String getPMTReportTempDir() {
		File fDir = new File(System.getProperty("java.io.tmpdir") + File.separator + "PMT" + File.separator + "report");
		if (!fDir.exists()) fDir.mkdirs();
		return fDir.getAbsolutePath();
	}

	/**
	 * Forgets the images made so far and deletes the files in the report image folder.
	 */
	public static void clearImageCache() {
		mImages.clear();
		File[] files = new File(getPMTReportTempDir()).listFiles();
		if (files == null) return;
		for (File f : files) {
			if (f.getName().endsWith(".gv") || f.getName().endsWith(".png")) f.delete();
		}
	}

	/**
	 * Makes the PNG image of n (getDOTContent in nScope) in the report image folder with the dot
	 * command, once per element until clearImageCache.
	 * @throws Exception when the graph cannot be made or dot fails
	 */
	public static void createImageForNamedElement(Named n, Named nScope) throws Exception {
		if (mImages.containsKey(n)) return;
		String sBase = getFileName(n.getName()) + "_" + System.identityHashCode(n);
		File fGV = new File(getPMTReportTempDir(), sBase + ".gv");
		File fPNG = new File(getPMTReportTempDir(), sBase + ".png");
		PersistencyUtils.writeTOfFile(fGV, getDOTContent(n, nScope));
		java.lang.Process proc = new ProcessBuilder(DOT_CMD, fGV.toString(), "-Tpng", "-o", fPNG.toString()).inheritIO().start();
		if (proc.waitFor() != 0 || !fPNG.exists()) {
			throw new Exception(DOT_CMD + " could not convert " + fGV + " into " + fPNG);
		}
		mImages.put(n, fPNG.getAbsolutePath());
	}

	/**
	 * @return the path of the image createImageForNamedElement made for n, null if there is none
	 */
	public static String getPathToImageForNamedElement(Named n) {
		return mImages.get(n);
	}
}
