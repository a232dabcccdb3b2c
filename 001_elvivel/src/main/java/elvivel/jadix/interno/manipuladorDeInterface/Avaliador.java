package elvivel.jadix.interno.manipuladorDeInterface;

import elvivel.jadix.interno.Servico;

/**
 * Serviço que avalia expressões JavaScript na página. É o único caminho do Java até a página.
 */
public interface Avaliador extends Servico {

	/**
	 * Avalia uma expressão JavaScript na página.
	 * @param expressao a expressão JavaScript
	 * @return o valor da expressão
	 */
	Object avaliar(String expressao);
}
