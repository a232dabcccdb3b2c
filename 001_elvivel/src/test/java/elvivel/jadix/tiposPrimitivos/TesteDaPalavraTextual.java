/*
 * JUnit 3 tests for PalavraTextual covering the text and symbol flag, the type checks, list and
 * number conversion, equality and toString. The test sits in the same package to reach the
 * package-private class and constructor. setUp creates the plain text "texto", and individual
 * tests reassign the field when they need a symbol or a different string.
 */
package elvivel.jadix.tiposPrimitivos;

import elvivel.jadix.excecoes.ExcecaoJadixConversaoNaoPossivel;

import junit.framework.TestCase;

public class TesteDaPalavraTextual extends TestCase {

	private PalavraTextual texto;

	@Override
	protected void setUp() throws Exception {
		// The second argument false makes this plain text, not a symbol.
		texto = new PalavraTextual("texto", false);
	}

	public void testeÉTextoRetornaVerdadeiroSeNaoForComando() {
		assertTrue(texto.éTexto());
	}

	public void testeÉTextoRetornaFalsoSeForComando() {
		// The flag true turns the same string into a symbol, so éTexto must now be false.
		texto = new PalavraTextual("texto", true);
		assertFalse(texto.éTexto());
	}

	public void testeÉNumeroRetornaFalso() {
		assertFalse(texto.éNumero());
	}

	public void testeÉListaRetornaFalso() {
		assertFalse(texto.éLista());
	}

	public void testeÉSimboloRetornaFalsoSeNaoForComando() {
		assertFalse(texto.éSimbolo());
	}

	public void testeÉSimboloRetornaVerdadeiroSeForComando() {
		// Symbol case: éSimbolo returns the stored flag directly.
		texto = new PalavraTextual("texto", true);
		assertTrue(texto.éSimbolo());
	}

	public void testeÉTipoGenericoRetornaFalso() {
		assertFalse(texto.éTipoGenerico());
	}

	public void testeComoListaLancaExcecao() {
		// As in the other exception tests, fail's AssertionFailedError is an Error and is not
		// caught by catch (Exception).
		try {
			texto.comoLista();
			fail("Exceção não lançada.");
		} catch (ExcecaoJadixConversaoNaoPossivel e) {
			assertEquals("Não é possível converter texto em lista.", e
					.getMessage());
		} catch (Exception e) {
			fail("Exceção errada lançada.");
		}
	}

	public void testeComoTextoRetornaOTextoComOQualFoiCriado() {
		assertEquals("texto", texto.comoTexto());
	}

	public void testeComoNumeroTransformaOTextoEmNumero() {
		// "10" parses cleanly, so comoNumero returns 10.0.
		texto = new PalavraTextual("10", false);
		assertEquals(10.0, texto.comoNumero());
	}

	public void testeComoNumeroLancaExcecaoSeNaoConseguirTransformarEmNumero() {
		// The letters after the digits make Double.parseDouble reject the whole string, which
		// triggers the Jadix exception path.
		texto = new PalavraTextual("10sa", false);
		try {
			texto.comoNumero();
			fail("Exceção não lançada.");
		} catch (ExcecaoJadixConversaoNaoPossivel e) {
			assertEquals("Não é possível converter este texto em número.", e
					.getMessage());
		} catch (Exception e) {
			fail("Exceção errada lançada.");
		}
	}

	public void testeDuasPalavrasTextuaisDoTipoTextoComMesmoConteudoSaoIguais() {
		// Two separate instances with the same text and flag false must be equal under the
		// overridden equals.
		texto = new PalavraTextual("10sa", false);
		PalavraTextual outroTexto = new PalavraTextual("10sa", false);
		assertEquals(texto, outroTexto);
	}

	public void testeDuasPalavrasTextuaisDoTipoSimboloComMesmoConteudoSaoIguais() {
		texto = new PalavraTextual("10sa", true);
		// The same text with the flag true on both sides must also be equal.
		PalavraTextual outroTexto = new PalavraTextual("10sa", true);
		assertEquals(texto, outroTexto);
	}

	public void testeDuasPalavrasTextuaisDeTiposDiferentesSaoDiferentes() {
		texto = new PalavraTextual("10sa", true);
		// Same text "10sa" but different flags, so the flag comparison alone makes them unequal.
		PalavraTextual outroTexto = new PalavraTextual("10sa", false);
		assertFalse(texto.equals(outroTexto));
	}

	public void testeDuasPalavrasTextuaisDeMesmoTipoEConteudosDiferentesSaoDiferentes() {
		texto = new PalavraTextual("10sa", true);
		// Same flag, different text: texto.equals decides the result.
		PalavraTextual outroTexto = new PalavraTextual("outr", true);
		assertFalse(texto.equals(outroTexto));
	}
	
	public void testeToStringRetornaComoTexto() {
		// Uses the setUp fixture, so both sides are "texto".
		assertEquals(texto.comoTexto(), texto.toString());
	}
}
