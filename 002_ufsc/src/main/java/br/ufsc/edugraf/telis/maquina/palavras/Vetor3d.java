/*
 * Holds x, y and z fields. ehVetor3d accepts any Vetor3d, or any list of exactly three Numero
 * words.
 */
package br.ufsc.edugraf.telis.maquina.palavras;

public class Vetor3d extends Lista {
	double x, y, z;

	public static boolean ehVetor3d(Lista vetor3d) {
		if (vetor3d instanceof Vetor3d)
			return true;
		return (vetor3d.tamanho() == 3 && vetor3d.palavraEm(0) instanceof Numero && vetor3d.palavraEm(1) instanceof Numero && vetor3d.palavraEm(2) instanceof Numero);
	}

}
