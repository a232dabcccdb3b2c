package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomeDeEventosDeAreaSensivel;
import elvivel.jadix.interno.ImplementacaoComponenteDix;

import junit.framework.TestCase;

/**
 * Teste de unidade para a classe EventoDeAreaSensivel.
 * 
 */
public class TesteEventoDeAreaSensivel extends TestCase {
	/**
	 * O nome do evento de área sensível.
	 */
	private static final NomeDeEventosDeAreaSensivel NOME_DO_EVENTO_DE_ÁREA_SENSÍVEL = NomeDeEventosDeAreaSensivel.CURSOR_MOVEU;

	/**
	 * O evento a ser testado.
	 */
	private EventoDeAreaSensivel eventoDeAreaSensivel;
	/**
	 * O componente onde o evento está associado.
	 */
	private ImplementacaoComponenteDix componenteDix;

	/**
	 * Realiza a inicialização dos testes.
	 * 
	 * @throws Exception
	 *             qualquer exceção que possa ocorrer.
	 */
	protected void setUp() throws Exception {
		// setUp runs before each test, so every test gets a fresh component and event.
		componenteDix = new ImplementacaoComponenteDix("componente");
		// x and y differ (10 and 20), so swapping them in the constructor fails a test.
		eventoDeAreaSensivel = new EventoDeAreaSensivel(componenteDix,
				NOME_DO_EVENTO_DE_ÁREA_SENSÍVEL, 10, 20);
	}

	/**
	 * Teste do nome do componente do evento. Este nome deve ser igual ao nome da implementação do componente.
	 */
	public void testeNomeDoComponenteEstaCorreto() {
		assertEquals("componente", eventoDeAreaSensivel.obterNomeDoComponente());
	}

	/**
	 * Teste do nome do evento.
	 */
	public void testeNomeDoEventoEstaCorreto() {
		assertEquals(NOME_DO_EVENTO_DE_ÁREA_SENSÍVEL, eventoDeAreaSensivel
				.obterNomeDoEvento());
	}

	/**
	 * Teste da coordenada x do evento.
	 */
	public void testeXEstaCorreto() {
		assertEquals(10, eventoDeAreaSensivel.obterX());
	}

	/**
	 * Teste da coordenada y do evento.
	 */
	public void testeYEstaCorreta() {
		assertEquals(20, eventoDeAreaSensivel.obterY());
	}

	/**
	 * Teste da associação do componente ao evento.
	 */
	public void testeComponenteEstaCorreto() {
		// assertSame checks that the event keeps the very instance passed in, not a copy or an
		// equal component.
		assertSame(componenteDix, eventoDeAreaSensivel.obterComponente());
	}
}
