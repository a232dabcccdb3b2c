/*
 * Rotation target that does nothing, used for images that never turn.
 */
package elvivel.pichador.desenho;

class GiravelNulo implements Giravel {
	public void girar(int ângulo) {
	}
}
