/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider (not served by any
 * registry); the project only passes it on.
 */
package org.eclipse.emf.ecp.view.template.model;

public interface VTViewTemplateProvider {
}
