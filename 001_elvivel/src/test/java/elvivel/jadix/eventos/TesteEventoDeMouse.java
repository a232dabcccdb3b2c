package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomesDosEventosDeMouse;

import java.awt.Point;

import junit.framework.TestCase;

/**
 * Teste de unidade para a classe EventoDeMouse.
 * 
 */
public class TesteEventoDeMouse extends TestCase {
	/**
	 * A coordenada y do mouse quando ocorreu este evento.
	 */
	private static final int TOPO = 50;

	/**
	 * A coordenada x do mouse quando ocorreu este evento.
	 */
	private static final int ESQUERDA = 10;

	/**
	 * A coordenada do mouse quando ocorreu este evento.
	 */
	private static final Point POSIÇÃO = new Point(ESQUERDA, TOPO);

	/**
	 * O nome do evento de mouse.
	 */
	private static final NomesDosEventosDeMouse NOME_DO_EVENTO_DE_MOUSE = NomesDosEventosDeMouse.MOUSE_PRESSIONADO;

	/**
	 * O evento a ser testado.
	 */
	private EventoDeMouse eventoDeMouse;

	/**
	 * Realiza a inicialização dos testes.
	 */
	protected void setUp() {
		// ESQUERDA 10 and TOPO 50 differ, so obterEsquerda and obterTopo fail if x and y are read
		// the wrong way round.
		eventoDeMouse = new EventoDeMouse(NOME_DO_EVENTO_DE_MOUSE, POSIÇÃO, 5);
	}

	/**
	 * Teste do nome do evento.
	 */
	public void testarQueONomeDoEventoEstaCorreto() {
		assertEquals(NOME_DO_EVENTO_DE_MOUSE, eventoDeMouse.obterNomeDoEvento());
	}

	/**
	 * Teste da posição do mouse quando ocorreu este evento.
	 */
	public void testarQueAPosiçãoEstaCorreta() {
		// This also holds by identity, since the event stores the same POSIÇÃO instance.
		assertEquals(POSIÇÃO, eventoDeMouse.obterPosição());
	}

	/**
	 * Testa a obtenção da esquerda do mouse associado ao evento.
	 */
	public void testarObterEsquerda() {
		assertEquals(ESQUERDA, eventoDeMouse.obterEsquerda());
	}

	/**
	 * Testa a obtenção do topo do mouse associado ao evento.
	 */
	public void testarObterTopo() {
		assertEquals(TOPO, eventoDeMouse.obterTopo());
	}

	/**
	 * Teste dos modificadores do evento.
	 */
	public void testeModificadoresEstaoCorretos() {
		assertEquals(5, eventoDeMouse.obterModificadores());
	}

	/**
	 * Testa a comparação de dois eventos similares.
	 */
	public void testarEqualsParaEventosIguais() {
		// Both events share the static POSIÇÃO instance, so this compares names and modifiers
		// against one Point.
		EventoDeMouse novoEvento = new EventoDeMouse(NOME_DO_EVENTO_DE_MOUSE,
				POSIÇÃO, 5);
		assertTrue(
				"o equals deveria retornar verdadeiro j\u00e1 que os eventos s\u00e3o iguais",
				eventoDeMouse.equals(novoEvento));
	}

	/**
	 * Testar a comparação de dois eventos distintos.
	 */
	public void testarEqualsParaEventosDiferentes() {
		// Name, position and modifiers all differ at once, so this passes as long as equals
		// compares any one of them.
		EventoDeMouse novoEvento = new EventoDeMouse(NomesDosEventosDeMouse.MOUSE_ENTROU, new Point(
				14, 10), 6);
		assertFalse(
				"o equals deveria retornar falso j\u00e1 que os eventos s\u00e3o diferentes",
				eventoDeMouse.equals(novoEvento));
	}
}
