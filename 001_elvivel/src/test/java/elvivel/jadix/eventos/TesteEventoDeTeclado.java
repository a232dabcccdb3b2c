package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomeDeEventosDeTeclado;
import elvivel.jadix.interno.ImplementacaoComponenteDix;

import junit.framework.TestCase;

/**
 * Teste de unidade para a classe EventoDeTeclado.
 * 
 */
public class TesteEventoDeTeclado extends TestCase {
	/**
	 * O nome do evento.
	 */
	private static final NomeDeEventosDeTeclado NOME_DO_EVENTO_DE_TECLADO = NomeDeEventosDeTeclado.TECLA_PRESSIONADA;

	/**
	 * O evento a ser testado.
	 */
	private EventoDeTeclado eventoDeTeclado;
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
		componenteDix = new ImplementacaoComponenteDix("componente");
		// tecla 10 comes before modificadores 5. The two values differ, so a swap between the two
		// int parameters, which the compiler cannot catch, fails a test.
		eventoDeTeclado = new EventoDeTeclado(componenteDix,
				NOME_DO_EVENTO_DE_TECLADO, 10, 5);
	}

	/**
	 * Teste do nome do componente do evento. Este nome deve ser igual ao nome da implementação do componente.
	 */
	public void testeNomeDoComponenteEstaCorreto() {
		assertEquals("componente", eventoDeTeclado.obterNomeDoComponente());
	}

	/**
	 * Testa o nome do evento.
	 */
	public void testeNomeDoEventoEstaCorreto() {
		assertEquals(NOME_DO_EVENTO_DE_TECLADO, eventoDeTeclado
				.obterNomeDoEvento());
	}

	/**
	 * Testa o código da tecla.
	 */
	public void testeTeclaEstaCorreta() {
		// Expects 10, the third constructor argument, confirming that tecla comes before
		// modificadores.
		assertEquals(10, eventoDeTeclado.obterTecla());
	}

	/**
	 * Testa o modificador da tecla pressionada.
	 */
	public void testeModificadoresEstaoCorretos() {
		assertEquals(5, eventoDeTeclado.obterModificadores());
	}

	/**
	 * Teste da associação do componente ao evento.
	 */
	public void testeComponenteEstaCorreto() {
		// Identity check: the event must keep the passed component itself.
		assertSame(componenteDix, eventoDeTeclado.obterComponente());
	}
}
