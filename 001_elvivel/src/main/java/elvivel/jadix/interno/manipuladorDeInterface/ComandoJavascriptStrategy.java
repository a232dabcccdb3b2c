package elvivel.jadix.interno.manipuladorDeInterface;

import elvivel.jadix.fachada.TiposDeComponentesDix;
import elvivel.pichador.desenho.Cor;

/**
 * Manda comandos JavaScript a um componente DIX da página.
 */
public interface ComandoJavascriptStrategy {

	/**
	 * Executa um método do componente, sem parâmetros.
	 * @param comando o nome do método JavaScript do componente
	 * @return o valor devolvido pelo método, como texto
	 */
	String executar(String comando);

	/**
	 * Executa um método do componente com um parâmetro numérico.
	 */
	String executar(String comando, int parametro);

	/**
	 * Executa um método do componente com dois parâmetros numéricos.
	 */
	String executar(String comando, int primeiroParametro, int segundoParametro);

	/**
	 * Executa um método do componente com um parâmetro texto.
	 */
	String executar(String comando, String parametro);

	/**
	 * Executa um método do componente com uma cor como parâmetro.
	 */
	String executar(String comando, Cor cor);

	/**
	 * Indica se o componente existe na página.
	 * @return verdadeiro caso o componente exista
	 */
	boolean verificarExistenciaDoComponente();

	/**
	 * Cria na página um componente do tipo e nome dados.
	 * @param tipo o tipo do componente
	 * @param nome o nome do componente
	 */
	void criarComponente(TiposDeComponentesDix tipo, String nome);
}
