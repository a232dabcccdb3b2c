/*
 * Contract for strategies that build a reordered Vector from a given one.
 */
package br.ufsc.edugraf.telis.util;

import java.util.Vector;

public interface Ordenador  {
	public Vector ordenar(Vector v);
}
