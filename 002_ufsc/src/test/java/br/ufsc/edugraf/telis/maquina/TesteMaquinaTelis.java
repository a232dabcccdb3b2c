/*
 * Tests the Telis machine end to end. Each test adds models to an edit context, with the Telis
 * source in each model's iniciar agenda, and creates a cursor in a 200 by 200 two-dimensional
 * execution context. It then polls with esperar until the program reaches a known state. The
 * overridden handlers collect error messages in erros instead of throwing them at the test, and
 * tests count and search that list. setUp attaches the execution context to a stimulus central on
 * local port 5085 and starts its task before any cursor is made.
 */
package br.ufsc.edugraf.telis.maquina;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import junit.framework.TestCase;
import br.ufsc.edugraf.telis.maquina.bidimensional.ContextoDeExecucao2d;
import br.ufsc.edugraf.telis.maquina.bidimensional.CursorAWT;
import br.ufsc.edugraf.telis.maquina.estimulos.CentralDeEstimulos;
import br.ufsc.edugraf.telis.maquina.palavras.Booleano;
import br.ufsc.edugraf.telis.maquina.palavras.Giria;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.Numero;
import br.ufsc.edugraf.telis.maquina.palavras.Texto;

public class TesteMaquinaTelis extends TestCase {

	/**
	 * A Vector, whose methods are synchronized, because the machine runs apart from the test
	 * thread while esperar polls this list.
	 */
	private final List<String> erros = new Vector<String>();
	private ContextoDeEdicao edicao = new ContextoDeEdicao();
	private ContextoDeExecucao2d execucao = new ContextoDeExecucao2d(200, 200, edicao) {
		public Lista tratarErroDeExecucao(Exception e, Escopo escopo, Lista agenda, int pc) {
			erros.add(e.getMessage());
			return null;
		}

		public void tratarErro(Exception e) {
			erros.add(e.toString());
		}
	};

	protected void setUp() throws Exception {
		new CentralDeEstimulos("localhost", 5085).conectarCliente(execucao);
		execucao.iniciarTarefa();
	}

	private Modelo modelo(String nome, String iniciar) throws Exception {
		Modelo modelo = new Modelo(nome);
		modelo.adicionarAgenda(new Giria(iniciar, "iniciar"));
		return modelo;
	}

	private void esperar(Callable<Boolean> condicao) throws Exception {
		// Up to 100 checks 50 ms apart, about 5 seconds, then one final assert.
		for (int i = 0; i < 100 && !condicao.call(); i++)
			Thread.sleep(50);
		assertTrue(condicao.call());
	}

	public void testeIniciarMoveOCursorEDesenha() throws Exception {
		// Direction 0 moves along x: after 50 frente the cursor is at x 50, leaving a trail of
		// color 0 at (25,0) while (25,20) keeps color 0xFFFFFF.
		edicao.incluirModelo(modelo("tartaruga", "comRastros 5 fixarEspessura 0 fixarDireção 50 frente"));
		final CursorAWT cursor = execucao.criarCursor(0, 0, "tartaruga");
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				return cursor.x == 50;
			}
		});
		assertEquals(0.0, cursor.obterDireção());
		assertEquals(0, execucao.obterMundo().pegaCorDoPonto(25, 0));
		assertEquals(0xFFFFFF, execucao.obterMundo().pegaCorDoPonto(25, 20));
	}

	public void testeOperadoresEscolhidosPelosTiposNaPilha() throws Exception {
		// Each MULTIPLICAR, SUBTRAIR or SOMAR picks its overload from the words on the stack: [1
		// 2] times 3 gives [3 6], 2 times 3 gives 6, 2 minus [1 2] gives [1 0], and "a" with 1
		// gives "a1".
		edicao.incluirModelo(modelo("conta", "[1 2] 3 MULTIPLICAR 2 3 MULTIPLICAR 2 [1 2] SUBTRAIR \"a\" 1 SOMAR"));
		final Pilha pilha = new Pilha();
		execucao.criarCursor(0, 0, "conta", pilha);
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				return new Texto("a1").equals(pilha.obterPalavra(0));
			}
		});
		// Results come off top first, so in the reverse of source order.
		assertEquals(new Texto("a1"), pilha.popPalavra());
		assertEquals("[1 0]", pilha.popPalavra().toString());
		assertEquals(new Numero(6), pilha.popPalavra());
		assertEquals("[3 6]", pilha.popPalavra().toString());
	}

	public void testeOperadoresPelosSimbolos() throws Exception {
		// The results are 5, [2 3], 1 and true; the final "a" [1] * has no matching overload and
		// produces the one expected error.
		edicao.incluirModelo(modelo("simbolos", "2 3 + [1 2] 1 + 7 2 % 2 2 = \"a\" [1] *"));
		Pilha pilha = new Pilha();
		execucao.criarCursor(0, 0, "simbolos", pilha);
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				return erros.size() == 1;
			}
		});
		assertTrue(erros.toString(), erros.toString().contains("MULTIPLICAR"));
		// Indices count from the top: 0 and 1 still hold [1] and "a", left there by the failed
		// operator, so the earlier results sit at 2 to 5.
		assertSame(Booleano.VERDADEIRO, pilha.obterPalavra(2));
		assertEquals(new Numero(1), pilha.obterPalavra(3));
		assertEquals("[2 3]", pilha.obterPalavra(4).toString());
		assertEquals(new Numero(5), pilha.obterPalavra(5));
	}

	public void testeMenorOuIgualPorElementoEBooleanoSomadoAoTexto() throws Exception {
		// [1 5] against [2 3] gives false because 5 is not at most 3; "a" plus the true from 2 2 =
		// gives "a" followed by the true value's text.
		edicao.incluirModelo(modelo("comparador", "[1 5] [2 3] menorOuIgual \"a\" 2 2 = +"));
		final Pilha pilha = new Pilha();
		execucao.criarCursor(0, 0, "comparador", pilha);
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				// Also stops on the first error, so the assert below reports that error instead of
				// waiting out the timeout.
				return pilha.tamanho() == 2 || !erros.isEmpty();
			}
		});
		assertEquals("[]", erros.toString());
		assertEquals(new Texto("a" + Booleano.VERDADEIRO), pilha.popPalavra());
		assertEquals(Booleano.FALSO, pilha.popPalavra());
	}

	public void testePosicaoComDecimaisEHoraDoDia() throws Exception {
		// 2,5 is read with a decimal comma, and the position prints back as [2,5 0].
		edicao.incluirModelo(modelo("relogio", "0 fixarDireção 2,5 frente obterPosição obterHora"));
		final Pilha pilha = new Pilha();
		execucao.criarCursor(0, 0, "relogio", pilha);
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				return pilha.tamanho() == 2;
			}
		});
		Lista hora = (Lista) pilha.popPalavra();
		// Only the first element of obterHora's list, the hour of the day, is compared.
		assertEquals(new Numero(new GregorianCalendar().get(GregorianCalendar.HOUR_OF_DAY)), hora.palavraEm(0));
		assertEquals("[2,5 0]", pilha.popPalavra().toString());
	}

	public void testeAgendaChamaOutraInclusiveDeMolde() throws Exception {
		Modelo molde = new Modelo("base", true);
		molde.adicionarAgenda(new Agenda(new Giria("2 MULTIPLICAR", "dobro")));
		edicao.incluirModelo(modelo("base", ""));
		Modelo modelo = modelo("contas", "5 quadruplo");
		// "dobro DOBRO" calls the mold's agenda twice, under two spellings: 5 doubled twice gives
		// 20, with nothing else left on the stack.
		modelo.adicionarAgenda(new Agenda(new Giria("dobro DOBRO", "quadruplo")));
		modelo.adicionarMolde(molde);
		edicao.incluirModelo(modelo);
		final Pilha pilha = new Pilha();
		execucao.criarCursor(0, 0, "contas", pilha);
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				return new Numero(20).equals(pilha.obterPalavra(0));
			}
		});
		assertEquals(1, pilha.tamanho());
	}

	public void testeDizerChegaAoSeDitoSoComMascaraEAlcanceIguais() throws Exception {
		edicao.incluirModelo(modelo("ouvinte", "[ola número] [10 direita] seDito"));
		// Only the last tuple should reach the ouvinte: [ola "x"] fails the número mask, and [ola
		// 1] is said under alcance pagina.
		edicao.incluirModelo(modelo("falante",
				"[ola \"x\"] dizer \"pagina\" fixarAlcance [ola 1] dizer \"aplique\" fixarAlcance [ola 2] dizer"));
		final CursorAWT ouvinte = execucao.criarCursor(0, 0, "ouvinte");
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				// The ouvinte's seDito is stored under alcance aplique, which the ouvinte never
				// sets; the falante is created only after the handler exists.
				return ouvinte.obterTratadoresDeEstimulos("aplique").hasMoreElements();
			}
		});
		execucao.criarCursor(0, 0, "falante");
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				return ouvinte.obterDireção() == 80;
			}
		});
		// A pause and a recheck: a second delivery would turn the cursor again and move its
		// direction off 80.
		Thread.sleep(300);
		assertEquals(80.0, ouvinte.obterDireção());
		assertTrue(erros.isEmpty());
	}

	public void testeErrosDeFonteEDePalavraSaoRelatados() throws Exception {
		try {
			// The unclosed '[' at column 8 is reported as soon as the model is included.
			edicao.incluirModelo(modelo("quebrado", "frente [1 2"));
			fail();
		} catch (ExcecaoEmTelis e) {
			assertTrue(e.getMessage(), e.getMessage().contains("linha 1, coluna 8"));
		}
		edicao.incluirModelo(modelo("perdido", "palavraQueNaoExiste"));
		try {
			// A failing replacement leaves the existing model in place.
			edicao.substituirModelo(modelo("perdido", "frente [1 2"));
			fail();
		} catch (ExcecaoEmTelis e) {
			assertTrue(edicao.existeModelo("perdido"));
		}
		// "x" 2 MULTIPLICAR has no overload taking a text and a number, and palavraQueNaoExiste is
		// an unknown word; each produces one error.
		edicao.incluirModelo(modelo("confuso", "\"x\" 2 MULTIPLICAR"));
		execucao.criarCursor(0, 0, "perdido");
		execucao.criarCursor(0, 0, "confuso");
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				return erros.size() == 2;
			}
		});
		assertTrue(erros.toString(), erros.toString().contains("palavraQueNaoExiste"));
		assertTrue(erros.toString(), erros.toString().contains("MULTIPLICAR"));
	}
}
