package br.ufsc.edugraf.servidorDeEstimulos;

/**
 * Informacoes são transmitidas de e para o servidor de estimulos atraves de TerminaisDeRede. A interface ITerminalDeRede guarda o padrão de ações que os TerminaisDeRede devem prover
 */
public interface ITerminalDeRede {
	/**
	 * Quando chega uma tupla pelo servidor, este método é invocado. Cabe a implementação fazer o "despacho" da tupla
	 * para quem está esperando por ela.
	 */
	void chegouTupla(Tupla tupla);

	/**
	 * Pede que o terminal cadastre novamente os seus tratadores
	 */
	void recadastrarTratadores();

}
