package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomeDeEventosDeGrade;
import elvivel.jadix.fachada.ComponenteDix;

/**
 * Evento gerado por uma grade e seus componentes. Estes componentes possuem uma identificação correspondente a sua posição na tela, ou seja, sua linha e
 * sua coluna, representando o a posição que o componente ocupa na grade, e sua esquerda e seu topo representam seu posicionamento na tela.
 * <p>
 * Os nomes possíveis para estes eventos são: <BR>
 * <ul>
 * <li> PASSOU_PELA_CÉLULA: o mouse passou (entrou) pela célula (<code>linha</code>, <code>coluna</code>).
 * <li> SAIU_DA_CÉLULA: o mouse saiu da célula pela qual estava sobre (passado).
 * <li>CÉLULA_CLICADA: o botão do mouse foi clicado (pressionado e despressionado) pela célula (<code>linha</code>, <code>coluna</code>); <BR>
 * </ul>
 * 
 */
public class EventoDeGrade extends EventoDix {

	/**
	 * Linha do componente pertencente a uma grade.
	 */
	private final int linha;
	/**
	 * Coluna do componente pertencente a uma grade.
	 */
	private final int coluna;
	/**
	 * Posição da esquerda do componente na grade.
	 */
	private final int esquerda;
	/**
	 * Posição do topo do componente na grade.
	 */
	private final int topo;

	/**
	 * Construtor da classe EventoDeGrade.
	 * 
	 * @param componente
	 *            o componente associado ao evento.
	 * @param nomeDoEvento
	 *            o nome do evento de grade.
	 * @param linha
	 *            a coordenada da célula na linha da grade.
	 * @param coluna
	 *            a coordenada da célula na coluna da grade.
	 * @param esquerda
	 *            a posição da esquerda do componente na grade.
	 * @param topo
	 *            a posição do topo do componente na grade.
	 */
	public EventoDeGrade(ComponenteDix componente,
			NomeDeEventosDeGrade nomeDoEvento, int linha, int coluna,
			int esquerda, int topo) {
		// Only NomeDeEventosDeGrade names are accepted here, so a grid event cannot carry a name
		// from another family.
		super(componente, nomeDoEvento);
		// The parameter order is linha, coluna, esquerda, topo. All four are plain ints stored
		// unchecked, so a swap at the call site still compiles and shows up only through the
		// getters.
		this.linha = linha;
		this.coluna = coluna;
		this.esquerda = esquerda;
		this.topo = topo;
	}

	/**
	 * Retorna a linha da coordenada da célula.
	 * 
	 * @return a linha da coordenada da célula
	 */
	public int obterLinha() {
		return this.linha;
	}

	/**
	 * Retorna a coluna da coordenada da célula.
	 * 
	 * @return a coluna da coordenada da célula.
	 */
	public int obterColuna() {
		return this.coluna;
	}

	/**
	 * Representa a coordenada x do componente na grade.
	 * 
	 * @return a posição da esquerda da do componente
	 */
	public int obterEsquerda() {
		// esquerda and topo are screen placement, kept apart from linha and coluna, which give the
		// cell's place in the grid.
		return this.esquerda;
	}

	/**
	 * Representa a coordenada y do componente na grade.
	 * 
	 * @return a posição do topo do componente
	 */
	public int obterTopo() {
		return this.topo;
	}
}
