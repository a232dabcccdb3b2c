package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomeDeEventosDeSelecao;
import elvivel.jadix.interno.ImplementacaoComponenteDix;

import junit.framework.TestCase;

/**
 * Teste de unidade para a classe EventoDeSelecao.
 * 
 */
public class TesteEventoDeSelecao extends TestCase {
	/**
	 * O nome do evento.
	 */
	private static final NomeDeEventosDeSelecao NOME_DO_EVENTO_DE_SELEÇÃO = NomeDeEventosDeSelecao.SELECIONADO;

	/**
	 * O evento a ser testado.
	 */
	private EventoDeSelecao eventoDeSelecao;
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
		// Option number 10 is only stored and read back. The event does not check it against any
		// list of options.
		eventoDeSelecao = new EventoDeSelecao(componenteDix,
				NOME_DO_EVENTO_DE_SELEÇÃO, 10, "op\u00e7\u00e3o");
	}

	/**
	 * Teste do nome do componente do evento. Este nome deve ser igual ao nome da implementação do componente.
	 */
	public void testeNomeDoComponenteEstaCorreto() {
		assertEquals("componente", eventoDeSelecao.obterNomeDoComponente());
	}

	/**
	 * Teste do nome do evento.
	 */
	public void testeNomeDoEventoEstaCorreto() {
		assertEquals(NOME_DO_EVENTO_DE_SELEÇÃO, eventoDeSelecao
				.obterNomeDoEvento());
	}

	/**
	 * Testa o número da opção selecionada.
	 */
	public void testeNumeroDaOpçãoEstaCorreto() {
		assertEquals(10, eventoDeSelecao.obterNumeroDaOpcao());
	}

	/**
	 * Testa o texto da opção selecionada.
	 */
	public void testeTextoDaOpçãoEstaCorreto() {
		// This is the same escaped literal as in setUp. assertEquals compares text, so an equal
		// String from elsewhere also passes.
		assertEquals("op\u00e7\u00e3o", eventoDeSelecao.obterTextoDaOpcao());
	}

	/**
	 * Teste da associação do componente ao evento.
	 */
	public void testeComponenteEstaCorreto() {
		// assertSame checks identity, so a copied component would fail.
		assertSame(componenteDix, eventoDeSelecao.obterComponente());
	}
}
