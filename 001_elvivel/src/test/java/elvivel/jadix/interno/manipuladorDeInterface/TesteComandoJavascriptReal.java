/*
 * Tests the JavaScript that ComandoJavascriptReal builds. setUp registers an Avaliador in
 * LocalizadorDeServicos that records each expression it gets. It answers typeof checks with
 * temMétodo and every other expression with 42. tearDown destroys the locator after each test.
 */
package elvivel.jadix.interno.manipuladorDeInterface;

import elvivel.jadix.excecoes.ExcecaoJadixMetodoInexistenteEmComponente;
import elvivel.jadix.interno.LocalizadorDeServicos;
import elvivel.pichador.desenho.Cor;

import junit.framework.TestCase;

/**
 * Testa o JavaScript que o comando real manda à página pelo Avaliador.
 */
public class TesteComandoJavascriptReal extends TestCase {

	private String últimaExpressão;
	private boolean temMétodo = true;
	private ComandoJavascriptReal comando = new ComandoJavascriptReal("campo");

	@Override
	protected void setUp() {
		LocalizadorDeServicos.obterInstancia().cadastrarServiço(new Avaliador() {
			public Object avaliar(String expressao) {
				últimaExpressão = expressao;
				// Only the method check starts with typeof, so the method call itself gets 42, and
				// chamar turns that into "42".
				return expressao.startsWith("typeof") ? temMétodo : 42;
			}
		}, Avaliador.class);
	}

	@Override
	protected void tearDown() {
		LocalizadorDeServicos.destruir();
	}

	public void testeTextoVaiEscapadoEntreAspasSimples() {
		assertEquals("42", comando.executar("fixarTexto", "a'b\\c\nd\re"));
		// The backslash is doubled before quotes, newlines and returns are escaped. The whole text
		// sits in single quotes.
		assertEquals("String(document.getElementById('campo').fixarTexto('a\\'b\\\\c\\nd\\re'))", últimaExpressão);
	}

	public void testeCorVaiComoVetor() {
		comando.executar("fixarCor", new Cor(1, 2, 3));
		assertEquals("String(document.getElementById('campo').fixarCor([1,2,3]))", últimaExpressão);
	}

	public void testeMetodoInexistenteLançaExceçãoSemChamarOMétodo() {
		temMétodo = false;
		try {
			comando.executar("limpar");
			fail("Exceção não lançada.");
		} catch (ExcecaoJadixMetodoInexistenteEmComponente e) {
			assertEquals("limpar", e.obterNomeDoMetodoInexistente());
		}
		// The last expression recorded is the typeof check, so the method call was never sent.
		assertEquals("typeof document.getElementById('campo').limpar == 'function'", últimaExpressão);
	}
}
