/*
 * Tests that a stimulus said with reach "rede" travels between two CentralDeEstimulos, both built
 * for localhost port 5085. ator builds an editing context with one model whose "iniciar" agenda is
 * the given text. It connects a new central to a new execution context, starts that context and
 * creates the actor, and tearDown closes both centrals. The listener is created first and waited
 * for until its handler is registered, plus 500 ms more. Only then does the speaker say [ola "x"]
 * and [ola 1].
 */
package br.ufsc.edugraf.telis.maquina.estimulos;

import junit.framework.TestCase;
import br.ufsc.edugraf.telis.maquina.ContextoDeEdicao;
import br.ufsc.edugraf.telis.maquina.Modelo;
import br.ufsc.edugraf.telis.maquina.ambiente.autonomo.ContextoDeExecucaoComErrosNoConsole;
import br.ufsc.edugraf.telis.maquina.bidimensional.CursorAWT;
import br.ufsc.edugraf.telis.maquina.palavras.Giria;

public class TesteEstimulosDeRede extends TestCase {

	/**
	 * Slot i holds the central made by ator(i, ...), so tearDown can close both.
	 */
	private final CentralDeEstimulos[] centrais = new CentralDeEstimulos[2];

	private CursorAWT ator(int i, String iniciar) throws Exception {
		ContextoDeEdicao edicao = new ContextoDeEdicao();
		Modelo modelo = new Modelo("ator");
		modelo.adicionarAgenda(new Giria(iniciar, "iniciar"));
		edicao.incluirModelo(modelo);
		ContextoDeExecucaoComErrosNoConsole execucao = new ContextoDeExecucaoComErrosNoConsole(100, 100, edicao);
		centrais[i] = new CentralDeEstimulos("localhost", 5085);
		centrais[i].conectarCliente(execucao);
		execucao.iniciarTarefa();
		return execucao.criarCursor(0, 0, "ator");
	}

	protected void tearDown() {
		for (CentralDeEstimulos central : centrais)
			central.fechar();
	}

	public void testeDuasCentraisTrocamEstimuloDeRedePeloComutadorLocal() throws Exception {
		CursorAWT ouvinte = ator(0, "\"rede\" fixarAlcance [ola número] [10 direita] seDito");
		for (int i = 0; i < 100 && !ouvinte.obterTratadoresDeEstimulos("rede").hasMoreElements(); i++)
			Thread.sleep(50);
		Thread.sleep(500);
		ator(1, "\"rede\" fixarAlcance [ola \"x\"] dizer [ola 1] dizer");
		for (int i = 0; i < 100 && ouvinte.obterDireção() != 80; i++)
			Thread.sleep(50);
		// The extra 300 ms after reaching 80 gives a second matching stimulus, such as [ola "x"]
		// being taken as a número, time to turn the listener again and fail the assertion.
		Thread.sleep(300);
		assertEquals(80.0, ouvinte.obterDireção());
	}
}
