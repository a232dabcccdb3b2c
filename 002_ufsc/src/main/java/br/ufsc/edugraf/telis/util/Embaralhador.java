/*
 * Shuffles by repeatedly moving a random element into a new Vector, which leaves the input Vector
 * empty.
 */
package br.ufsc.edugraf.telis.util;

import java.util.Random;
import java.util.Vector;

public class Embaralhador implements Ordenador {
	public Vector ordenar(Vector v) {
		Random r = new Random();
		Vector ret = new Vector();
		// Each pass picks among the i elements still left, so every element is taken exactly once.
		for (int i = v.size(); i > 0; i--) {
			ret.add(v.remove(r.nextInt(i)));
		}
		return ret;
	}
}
