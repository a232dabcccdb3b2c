/*
 * Tests Telis word lists. compilar parses a text into a Giria, compiles it in a fresh
 * ContextoDeEdicao and returns it as a Lista. The tests cover mask matching of Estimulo with the
 * wildcards número, texto and [lista], and reach must match as well. They also cover palavraEm
 * counting from 0 while obterElemento counts from 1, and comoCódigoFonte reproducing a nested list
 * that compiles back to an equal one.
 */
package br.ufsc.edugraf.telis.maquina.palavras;

import junit.framework.TestCase;
import br.ufsc.edugraf.telis.maquina.ContextoDeEdicao;
import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;

public class TesteDasPalavras extends TestCase {

	private Lista compilar(String texto) throws Exception {
		Giria giria = new Giria(texto);
		new ContextoDeEdicao().compilarGiria(giria);
		return giria;
	}

	public void testeMascaraComCuringasCombinaNoMesmoAlcance() throws Exception {
		Estimulo mascara = new Estimulo(compilar("ola número texto [lista]"), "aplique");
		// The uppercase OLA still matches ola in the mask.
		Lista dito = compilar("OLA 3 \"a\" [[1]]");
		assertTrue(mascara.combinarEspecial(new Estimulo(dito, "aplique")));
		assertFalse(mascara.combinarEspecial(new Estimulo(dito, "rede")));
		assertFalse(mascara.combinarEspecial(new Estimulo(compilar("ola \"3\" \"a\" [[1]]"), "aplique")));
		// [1] fails where [[1]] passed: the mask element [lista] is a list whose one element must
		// itself be a list.
		assertFalse(mascara.combinarEspecial(new Estimulo(compilar("ola 3 \"a\" [1]"), "aplique")));
	}

	public void testeAcessoAPartirDeZeroEDeUm() throws Exception {
		Lista lista = compilar("[a b] c");
		assertEquals(2, lista.tamanho());
		// "[a b] c" has two elements; palavraEm(0) and obterElemento(1) both give [a b].
		assertEquals(lista.palavraEm(0), lista.obterElemento(1));
		assertEquals(new Comando("c"), lista.obterElemento(2));
	}

	public void testeCodigoFonteDeListasAninhadasVoltaAMesmaLista() throws Exception {
		Lista lista = compilar("1 \"dois\" [tres [-4,5]]");
		assertEquals("1 \"dois\" [tres [-4,5]]", lista.comoCódigoFonte());
		assertEquals(lista, compilar("[" + lista.comoCódigoFonte() + "]").obterElemento(1));
	}
}
