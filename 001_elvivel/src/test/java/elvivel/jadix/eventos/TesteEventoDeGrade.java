package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomeDeEventosDeGrade;
import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.interno.ImplementacaoComponenteDix;

import junit.framework.TestCase;

/**
 * Teste de unidade para a classe EventoDeGrade.
 * 
 */
public class TesteEventoDeGrade extends TestCase {
	/**
	 * O nome do evento de grade.
	 */
	private static final NomeDeEventosDeGrade NOME_DO_EVENTO_DE_GRADE = NomeDeEventosDeGrade.CÉLULA_CLICADA;

	/**
	 * O evento de grade a ser testado.
	 */
	private EventoDeGrade eventoDeGrade;
	/**
	 * O componente onde o evento está associado.
	 */
	private ComponenteDix componenteDix;

	/**
	 * Realiza a inicialização dos testes.
	 * 
	 * @throws Exception
	 *             qualquer exceção que possa ocorrer.
	 */
	protected void setUp() throws Exception {
		componenteDix = new ImplementacaoComponenteDix("componente");
		// All four numbers differ (linha 10, coluna 20, esquerda 2, topo 4), so swapping any two
		// constructor arguments fails at least two tests.
		eventoDeGrade = new EventoDeGrade(componenteDix,
				NOME_DO_EVENTO_DE_GRADE, 10, 20, 2, 4);
	}

	/**
	 * Teste do nome do componente do evento. Este nome deve ser igual ao nome da implementação do componente.
	 */
	public void testeNomeDoComponenteEstaCorreto() {
		assertEquals("componente", eventoDeGrade.obterNomeDoComponente());
	}

	/**
	 * Teste do nome do evento.
	 */
	public void testeNomeDoEventoEstaCorreto() {
		assertEquals(NOME_DO_EVENTO_DE_GRADE, eventoDeGrade.obterNomeDoEvento());
	}

	/**
	 * Teste da coordenada da linha da grade do evento.
	 */
	public void testeLinhaDaGradeEstaCorreta() {
		assertEquals(10, eventoDeGrade.obterLinha());
	}

	/**
	 * Teste da coordenada da coluna da grade do evento.
	 */
	public void testeColunaDaGradeEstaCorreta() {
		assertEquals(20, eventoDeGrade.obterColuna());
	}
	
	/**
	 * Teste da posição da esquerda do componente do evento na grade.
	 */
	public void testePosiçãoDaEsquerdaEstaCorreta() {
		// esquerda and topo are checked apart from linha and coluna because the class keeps both
		// kinds of position.
		assertEquals(2, eventoDeGrade.obterEsquerda());
	}
	
	/**
	 * Teste da posição do topo do componente do evento na grade.
	 */
	public void testePosiçãoDoTopoEstaCorreta() {
		assertEquals(4, eventoDeGrade.obterTopo());
	}


	/**
	 * Teste da associação do componente ao evento.
	 */
	public void testeComponenteEstaCorreto() {
		assertSame(componenteDix, eventoDeGrade.obterComponente());
	}
}
