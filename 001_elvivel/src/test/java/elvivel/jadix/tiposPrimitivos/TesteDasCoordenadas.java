/*
 * JUnit 3 tests for Coordenadas. They construct positions with every mix of positive, negative and
 * zero values and check both getters, set each field through the no-argument constructor, and
 * compare instances for equality. No test fixture is shared, and each test builds its own
 * instances.
 */
package elvivel.jadix.tiposPrimitivos;

import junit.framework.TestCase;

public class TesteDasCoordenadas extends TestCase {

	
	public void testeCriarCoordenadasPodeSerCriadoComNumerosPositivos() {
		// The two-argument constructor passes through the setters, so these getters return the
		// values exactly as given.
		Coordenadas co = new Coordenadas(20, 40);
		assertEquals(20, co.obterEsquerda());
		assertEquals(40, co.obterTopo());
	}

	public void testeCriarCoordenadasPodeSerCriadoComNumerosNegativas() {
		// Negative values are stored unchanged; nothing restricts the range.
		Coordenadas co = new Coordenadas(-20, -40);
		assertEquals(-20, co.obterEsquerda());
		assertEquals(-40, co.obterTopo());
	}

	public void testeCriarCoordenadasPodeSerCriadoComNumerosPositivosENegativos() {
		Coordenadas co = new Coordenadas(20, -40);
		assertEquals(20, co.obterEsquerda());
		assertEquals(-40, co.obterTopo());
	}

	public void testeCriarCoordenadasPodeSerCriadoComNumerosNegativosEPositivos() {
		// The top value here is 4, not 40, and both getters are checked against those exact
		// numbers.
		Coordenadas co = new Coordenadas(-20, 4);
		assertEquals(-20, co.obterEsquerda());
		assertEquals(4, co.obterTopo());
	}
	

	public void testeFixarCoordenadasFuncionaComZero() {
		// Zero on both axes equals the int default, so this test cannot tell an assigned value
		// from an unset one.
		Coordenadas co = new Coordenadas(0, 0);
		assertEquals(0, co.obterEsquerda());
		assertEquals(0, co.obterTopo());
	}

	public void testeFixarCoordenadasFuncionaComZeroEUmNumeroDeTopoPositvo() {
		// Left is 0 and top is positive; only the top value differs from the default.
		Coordenadas co = new Coordenadas(0, 20);
		assertEquals(0, co.obterEsquerda());
		assertEquals(20, co.obterTopo());
	}

	public void testeFixarCoordenadasFuncionaComZeroEUmNumeroDeTopoNegativo() {
		// Large negative top values, such as -2000, are kept as they are.
		Coordenadas co = new Coordenadas(0, -2000);
		assertEquals(0, co.obterEsquerda());
		assertEquals(-2000, co.obterTopo());
	}
	
	public void testeFixarCoordenadasFuncionaComZeroEUmNumeroDeEsquerdaPositvo() {
		// Left 1000 with top 0, the mirror of the top-only cases.
		Coordenadas co = new Coordenadas(1000, 0);
		assertEquals(1000, co.obterEsquerda());
		assertEquals(0, co.obterTopo());
	}

	public void testeFixarCoordenadasFuncionaComZeroEUmNumeroDeEsquerdaNegativo() {
		// Negative left with top 0.
		Coordenadas co = new Coordenadas(-40, 0);
		assertEquals(-40, co.obterEsquerda());
		assertEquals(0, co.obterTopo());
	}
	

	public void testeFixarCoordenadasMetodoFixarEsquerdaComNumeroPositivo() {
		// The no-argument constructor leaves both fields at 0, and only the left value is then set
		// and checked.
		Coordenadas co = new Coordenadas();
		co.fixarEsquerda(20);
		assertEquals(20, co.obterEsquerda());
	}

	public void testeFixarCoordenadasMetodoFixarEsquerdaComNumeroNegativo() {
		Coordenadas co = new Coordenadas();
		// The setter stores negative values unchanged.
		co.fixarEsquerda(-200);
		assertEquals(-200, co.obterEsquerda());
	}

	public void testeFixarCoordenadasMetodoFixarEsquerdaComZero() {
		Coordenadas co = new Coordenadas();
		// Setting 0 matches the default, so this mainly checks that the setter does not throw.
		co.fixarEsquerda(0);
		assertEquals(0, co.obterEsquerda());
	}

	public void testeFixarCoordenadasMetodoFixarTopoComNumeroPositivo() {
		// The same pattern for top: create with no arguments, set top and read it back.
		Coordenadas co = new Coordenadas();
		co.fixarTopo(2);
		assertEquals(2, co.obterTopo());
	}

	public void testeFixarCoordenadasMetodoFixarTopoComNumeroNegativo() {
		Coordenadas co = new Coordenadas();
		// Negative top is stored unchanged.
		co.fixarTopo(-1);
		assertEquals(-1, co.obterTopo());
	}

	public void testeFixarCoordenadasMetodoFixarTopoComZero() {
		Coordenadas co = new Coordenadas();
		// Zero top matches the default left by the no-argument constructor.
		co.fixarTopo(0);
		assertEquals(0, co.obterTopo());
	}
	
	
	public void testeDuasCoordenadasSaoIguais() {
		Coordenadas coordenada1 = new Coordenadas(50, 20);
		Coordenadas coordenada2 = new Coordenadas(50, 20);
		// Two distinct objects pass assertEquals only because Coordenadas overrides equals to
		// compare both fields.
		assertEquals(coordenada1, coordenada2);
	}
	
	public void testeDuasCoordenadasSaoDiferentes() {
		Coordenadas coordenada1 = new Coordenadas(50, 20);
		Coordenadas coordenada2 = new Coordenadas(70, 10);
		// Both left (50 against 70) and top (20 against 10) differ, so equals returns false.
		assertFalse(coordenada1.equals(coordenada2));
	}
}
