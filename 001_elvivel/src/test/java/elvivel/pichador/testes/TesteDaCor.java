/*
 * JUnit 3 tests for Cor, covering construction from three integers or from a comma-separated
 * string, value equality and inequality, and rejection of any component outside 0 to 255 with a
 * fixed message.
 */
package elvivel.pichador.testes;

import elvivel.pichador.desenho.Cor;

import junit.framework.TestCase;

public class TesteDaCor extends TestCase{
	
	// testes de contrução

	public void testeCriarCorPodeSerCriadoComNumeros(){
		Cor cor = new Cor(100, 20, 30);
		assertEquals(100, cor.obterVermelho());
		assertEquals(20, cor.obterVerde());
		assertEquals(30, cor.obterAzul());
	}
	
	public void testeCriarCorPodeSerCriadoComString(){
		// The string form is comma-separated red, green, blue, with optional spaces after commas.
		Cor cor = new Cor("100, 20,30");
		assertEquals(100, cor.obterVermelho());
		assertEquals(20, cor.obterVerde());
		assertEquals(30, cor.obterAzul());
	}
	
	public void testeIguais(){
		Cor cor  = new Cor(10, 10, 10);
		Cor cor2 = new Cor(10, 10, 10);
		// Depends on Cor comparing by value, not identity.
		assertEquals(cor, cor2);
	}
	
	public void testeNãoIguais(){
		Cor cor  = new Cor(10, 10, 10);
		Cor cor2 = new Cor(20, 10, 10);
		assertFalse(cor.equals(cor2));
	}

	public void testeComponenteForaDoIntervaloÉRecusado(){
		// Each row moves a single component one step past an end of the range: 256 above, -1
		// below.
		int[][] cores = { {256, 0, 0}, {0, -1, 0}, {0, 0, 256} };
		for (int[] rgb : cores) {
			try {
				new Cor(rgb[0], rgb[1], rgb[2]);
				fail("Cor aceita fora do intervalo: " + rgb[0] + "," + rgb[1] + "," + rgb[2]);
			} catch (RuntimeException e) {
				// The text must match exactly, so any other RuntimeException message fails the
				// assertion.
				assertEquals("Cor rgb fora do intervalo [0 255]", e.getMessage());
			}
		}
	}
	
}
