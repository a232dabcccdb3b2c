package elvivel.jadix.interno.manipuladorDeEventos;

import elvivel.jadix.Aplique;
import elvivel.jadix.ApliqueJadix;
import elvivel.jadix.eventos.EventoDeAreaSensivel;
import elvivel.jadix.eventos.EventoDeGrade;
import elvivel.jadix.eventos.EventoDeMouse;
import elvivel.jadix.eventos.EventoDeSelecao;
import elvivel.jadix.eventos.EventoDeTeclado;
import elvivel.jadix.eventos.EventoDix;
import elvivel.jadix.eventos.EventoSimples;
import elvivel.jadix.eventos.nomes.NomeDeEventosDeAreaSensivel;
import elvivel.jadix.eventos.nomes.NomeDeEventosDeGrade;
import elvivel.jadix.eventos.nomes.NomeDeEventosDeSelecao;
import elvivel.jadix.eventos.nomes.NomeDeEventosDeTeclado;
import elvivel.jadix.eventos.nomes.NomeDeEventosSimples;
import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.fachada.NotificavelPorDix;

import org.jmock.MockObjectTestCase;

/**
 * Testa o gerente de notificações.
 */
public class TesteGerenteDeNotificacoes extends MockObjectTestCase {
	private GerenteDeNotificacoes gerenteDeNotificacoes;
	private ApliqueJadix apliqueJadix;
	private TratadorMock tratadorMock;

	@Override
	protected void setUp() throws Exception {
		gerenteDeNotificacoes = new GerenteDeNotificacoes();
		apliqueJadix = new Aplique();
		tratadorMock = new TratadorMock();
		// Every test starts a new consumer thread that loops forever. Nothing here stops these
		// daemon threads.
		gerenteDeNotificacoes.iniciar();
	}

	/**
	 * Records the last event per overload. EventoSimples, EventoDeGrade and EventoDeSelecao share
	 * ultimoEventoDixRecebido; keyboard, sensitive-area and mouse events each have their own
	 * field.
	 */
	private class TratadorMock implements NotificavelPorDix {
		EventoDix ultimoEventoDixRecebido = null;
		EventoDeMouse ultimoEventoDeMouseRecebido = null;
		EventoDeTeclado ultimoEventoDeTecladoRecebido = null;
		EventoDeAreaSensivel ultimoEventoDeAreaSensivelRecebido = null;
		/**
		 * Set by every overload. esperarNotificação polls it to learn that the consumer thread has
		 * delivered an event.
		 */
		boolean fuiNotificado = false;

		/** {@inheritDoc} */
		public void seDito(EventoDeAreaSensivel e) {
			ultimoEventoDeAreaSensivelRecebido = e;
			fuiNotificado = true;
		}

		/** {@inheritDoc} */
		public void seDito(EventoDeGrade e) {
			ultimoEventoDixRecebido = e;
			fuiNotificado = true;
		}

		/** {@inheritDoc} */
		public void seDito(EventoSimples e) {
			ultimoEventoDixRecebido = e;
			fuiNotificado = true;
		}

		/** {@inheritDoc} */
		public void seDito(EventoDeSelecao e) {
			ultimoEventoDixRecebido = e;
			fuiNotificado = true;
		}

		/** {@inheritDoc} */
		public void seDito(EventoDeTeclado e) {
			ultimoEventoDeTecladoRecebido = e;
			fuiNotificado = true;
		}
		
		/** {@inheritDoc} */
		public void seDito(EventoDeMouse e) {
			ultimoEventoDeMouseRecebido = e;
			fuiNotificado = true;
		}
	}

	/**
	 * O gerente deve iniciar sem tratadores.
	 */
	public void testeGerenteIniciaSemTratadores() {
		assertEquals(0, gerenteDeNotificacoes.obterNumeroDeTratadores());
	}

	/**
	 * Cadastrar um tratador deve aumentar o número de tratadores.
	 */
	public void testeCadastrarTratadorAumentaNumeroDeTratadores() {
		// The manager keys by component name, so the component passed here only needs the same
		// name as the one in the event, not the same object.
		gerenteDeNotificacoes.inserirTratador(apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("umComponente"), new TratadorMock());

		assertEquals(1, gerenteDeNotificacoes.obterNumeroDeTratadores());
	}

	/**
	 * Testa se remover elementos houve uma diminuição do contador de tratadores.
	 */
	public void testeRemoverTratadorDiminuiONumeroDeTratadores() {
		gerenteDeNotificacoes.inserirTratador(apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("umComponente"), new TratadorMock());
		// colocando outro tratador...
		TratadorMock oTratador = new TratadorMock();
		// The names differ, so removing this handler leaves the first one registered: 2 inserted,
		// 1 removed, 1 remains.
		gerenteDeNotificacoes.inserirTratador(apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("outroComponente"), oTratador);
		// e agora removendo...
		gerenteDeNotificacoes.removerTratador(apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("outroComponente"), oTratador);
		assertEquals(1, gerenteDeNotificacoes.obterNumeroDeTratadores());
	}

	/**
	 * Evento notificável deve ser notificado ao tratador.
	 */
	public void testeAposAdicionarUmTratadorOEventoDeNotificacaoÉTratado() {
		ComponenteDix umComponenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente(
				"umComponente");
		EventoSimples eventoEsperado = new EventoSimples(umComponenteDix,
				NomeDeEventosSimples.CLICADO);

		gerenteDeNotificacoes.inserirTratador(apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("umComponente"), tratadorMock);
		gerenteDeNotificacoes.notificar(eventoEsperado);
		// Delivery happens on the consumer thread, so the assertion must wait until the handler
		// has run.
		esperarNotificação();
		assertTrue(eventoEsperado.equals(tratadorMock.ultimoEventoDixRecebido));
	}

	/**
	 * Evento de teclado deve ser notificado ao tratador.
	 */
	public void testeAposAdicionarUmTratadorOEventoDeTecladoÉTratado() {
		ComponenteDix umComponenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente(
				"umComponente");
		EventoDeTeclado eventoEsperado = new EventoDeTeclado(umComponenteDix,
				NomeDeEventosDeTeclado.TECLA_PRESSIONADA, 10, 1);

		gerenteDeNotificacoes.inserirTratador(apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("umComponente"), tratadorMock);
		gerenteDeNotificacoes.notificar(eventoEsperado);
		esperarNotificação();
		// Keyboard events land in their own field, not in ultimoEventoDixRecebido.
		assertTrue(eventoEsperado.equals(tratadorMock.ultimoEventoDeTecladoRecebido));
	}

	/**
	 * Evento de grade deve ser notificado corretamente.
	 */
	public void testeAposAdicionarUmTratadorOEventoDeGradeÉTratado() {
		ComponenteDix umComponenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente(
				"umComponente");
		EventoDeGrade eventoEsperado = new EventoDeGrade(umComponenteDix,
				NomeDeEventosDeGrade.CÉLULA_CLICADA, 10, 1, 20, 30);

		gerenteDeNotificacoes.inserirTratador(apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("umComponente"), tratadorMock);
		gerenteDeNotificacoes.notificar(eventoEsperado);
		esperarNotificação();
		assertTrue(eventoEsperado.equals(tratadorMock.ultimoEventoDixRecebido));
	}

	/**
	 * Evento de seleção deve ser notificado corretamente.
	 */
	public void testeAposAdicionarUmTratadorOEventoDeSelecaoÉTratado() {
		ComponenteDix umComponenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente(
				"umComponente");
		EventoDeSelecao eventoEsperado = new EventoDeSelecao(umComponenteDix,
				NomeDeEventosDeSelecao.SELECIONADO, 1, "valor");

		gerenteDeNotificacoes.inserirTratador(apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("umComponente"), tratadorMock);
		gerenteDeNotificacoes.notificar(eventoEsperado);
		esperarNotificação();
		assertTrue(eventoEsperado.equals(tratadorMock.ultimoEventoDixRecebido));
	}

	/**
	 * Evento de área sensível deve ser notificado corretamente.
	 */
	public void testeAposAdicionarUmTratadorOEventoDeAreaSensivelÉTratado() {
		ComponenteDix umComponenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente(
				"umComponente");
		EventoDeAreaSensivel eventoEsperado = new EventoDeAreaSensivel(umComponenteDix,
				NomeDeEventosDeAreaSensivel.CURSOR_MOVEU, 10, 1);

		gerenteDeNotificacoes.inserirTratador(apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("umComponente"), tratadorMock);
		gerenteDeNotificacoes.notificar(eventoEsperado);
		esperarNotificação();
		// Sensitive-area events land in their own field, not in ultimoEventoDixRecebido.
		assertTrue(eventoEsperado.equals(tratadorMock.ultimoEventoDeAreaSensivelRecebido));
	}

	/**
	 * Um tratador não é acionado quando o evento é de um componente da interface que não possui um
	 * tratador.
	 */
	public void testeUmTratadorNaoEAcionadoQuandoOEventoNaoSeRefereAoComponente() {
		ComponenteDix outroComponenteDix = apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("outroComponente");
		EventoDix eventoEnviado = new EventoDeAreaSensivel(outroComponenteDix,
				NomeDeEventosDeAreaSensivel.CURSOR_MOVEU, 10, 1);
		TratadorMock testemunha = new TratadorMock();

		gerenteDeNotificacoes.inserirTratador(apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("umComponente"), tratadorMock);
		gerenteDeNotificacoes.inserirTratador(outroComponenteDix, testemunha);
		gerenteDeNotificacoes.notificar(eventoEnviado);
		// The event names outroComponente while the handler is registered under umComponente, so
		// only the witness of outroComponente receives it.
		esperarNotificação(testemunha);
		assertFalse(tratadorMock.fuiNotificado);
	}

	/**
	 * Testa se remover o tratador garante que o mesmo para de ser notificado.
	 */
	public void testeApósRemoverUmTratadorEleNãoÉMaisAtivado() {
		ComponenteDix umComponenteDix = apliqueJadix.obterPaginaDix().criarProcuradorDeComponente(
				"umComponente");
		gerenteDeNotificacoes.inserirTratador(apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("umComponente"), tratadorMock);
		gerenteDeNotificacoes.removerTratador(apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("umComponente"), tratadorMock);
		TratadorMock testemunha = new TratadorMock();
		gerenteDeNotificacoes.inserirTratador(umComponenteDix, testemunha);
		gerenteDeNotificacoes.notificar(new EventoSimples(umComponenteDix,
				NomeDeEventosSimples.CLICADO));
		// The handler was removed before notification, so once the witness added after it has the
		// event, the removed handler has been passed over.
		esperarNotificação(testemunha);
		assertNull(tratadorMock.ultimoEventoDixRecebido);
	}

	/**
	 * Um tratador cadastrado enquanto o evento é tratado recebe os eventos seguintes, e o gerente
	 * continua a entregá-los.
	 */
	public void testeTratadorCadastradoDuranteUmaNotificacaoRecebeAsSeguintes() {
		final ComponenteDix umComponenteDix = apliqueJadix.obterPaginaDix()
				.criarProcuradorDeComponente("umComponente");
		final TratadorMock novo = new TratadorMock();
		gerenteDeNotificacoes.inserirTratador(umComponenteDix, new TratadorMock() {
			public void seDito(EventoSimples e) {
				gerenteDeNotificacoes.inserirTratador(umComponenteDix, novo);
			}
		});
		gerenteDeNotificacoes.inserirTratador(umComponenteDix, tratadorMock);
		gerenteDeNotificacoes.notificar(new EventoSimples(umComponenteDix, NomeDeEventosSimples.CLICADO));
		gerenteDeNotificacoes.notificar(new EventoSimples(umComponenteDix, NomeDeEventosSimples.CLICADO));
		esperarNotificação(novo);
	}

	/**
	 * Um erro deve ser lançado se o tratador a ser removido não existe.
	 */
	public void testeRemoverUmTratadorInexistenteGeraErro() {
		try {
			gerenteDeNotificacoes.inserirTratador(apliqueJadix.obterPaginaDix()
					.criarProcuradorDeComponente("umComponente"), new TratadorMock());
			// A distinct TratadorMock is not the registered one. Removal matches by identity, so
			// this throws even though the component has a handler.
			gerenteDeNotificacoes.removerTratador(apliqueJadix.obterPaginaDix()
					.criarProcuradorDeComponente("umComponente"), new TratadorMock());
			fail("Exceçao não lançada");
		} catch (RuntimeException e) {
			// fail throws an Error, not an Exception, so neither catch block swallows it and the
			// test still fails.
			assertEquals("Tratador não encontrado.", e.getMessage());
		} catch (Exception e) {
			fail("Exceção errada lançada");
		}
	}

	/**
	 * Se removido o tratador de um componente cujos tratadores estão vazios, um erro deve ser lança-
	 * do.
	 */
	public void testeRemoverTratadorDeUmComponenteSemTratadoresGeraErro() {
		TratadorMock tratadorDix = new TratadorMock();
		try {
			gerenteDeNotificacoes.inserirTratador(apliqueJadix.obterPaginaDix()
					.criarProcuradorDeComponente("umComponente"), tratadorDix);
			// No list exists for outroComponente, so the null-list branch raises the same message
			// as a missing handler.
			gerenteDeNotificacoes.removerTratador(apliqueJadix.obterPaginaDix()
					.criarProcuradorDeComponente("outroComponente"), new TratadorMock());
			fail("Exceçao não lançada");
		} catch (RuntimeException e) {
			assertEquals("Tratador não encontrado.", e.getMessage());
		} catch (Exception e) {
			fail("Exceção errada lançada");
		}
	}

	private void esperarNotificação() {
		esperarNotificação(tratadorMock);
	}

	private void esperarNotificação(TratadorMock tratador) {
		// Polls every 10 ms for up to 5 s. If the event is never delivered, the test fails.
		for (int espera = 0; !tratador.fuiNotificado; espera += 10) {
			assertTrue("Evento não entregue", espera < 5000);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
	}
}
