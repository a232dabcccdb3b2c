/*
 * Anything turnable to an angle in degrees; NULO ignores every turn.
 */
package elvivel.pichador.desenho;

public interface Giravel {
	void girar(int ângulo);
	static Giravel NULO = new GiravelNulo();
}
