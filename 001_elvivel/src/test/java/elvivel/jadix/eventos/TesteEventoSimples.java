package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomeDeEventosSimples;
import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.interno.ImplementacaoComponenteDix;

import junit.framework.TestCase;

/**
 * Teste de unidade para a classe EventoSimples.
 * 
 */
public class TesteEventoSimples extends TestCase {

	/**
	 * O nome do evento simples testado.
	 */
	private static final NomeDeEventosSimples NOME_DO_EVENTO_SIMPLES = NomeDeEventosSimples.CLICADO;
	/**
	 * O evento simples testado.
	 */
	private EventoSimples eventoSimples;
	/**
	 * O componente associado ao evento.
	 */
	private ComponenteDix componenteDix;

	/**
	 * Realiza a inicialização dos testes.
	 */
	protected void setUp() throws Exception {
		componenteDix = new ImplementacaoComponenteDix("componente");
		// The event has no payload, so these tests cover only what EventoDix and Evento supply:
		// the component, its name and the event name.
		eventoSimples = new EventoSimples(componenteDix, NOME_DO_EVENTO_SIMPLES);
	}

	/**
	 * Teste do nome do componente do evento.
	 */
	public void testeNomeDoComponenteEstaCorreto() {
		// Matches the name given to ImplementacaoComponenteDix in setUp.
		assertEquals("componente", eventoSimples.obterNomeDoComponente());
	}

	/**
	 * Teste da associação do componente ao evento.
	 */
	public void testeComponenteEstaCorreto() {
		assertSame(componenteDix, eventoSimples.obterComponente());
	}

	/**
	 * Teste do nome do evento.
	 */
	public void testeNomeDoEventoEstaCorreto() {
		assertEquals(NOME_DO_EVENTO_SIMPLES, eventoSimples.obterNomeDoEvento());
	}
}
