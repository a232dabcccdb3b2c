package elvivel.jadix.interno.manipuladorDeEventos;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

/** Testa o funcionamento do parser de eventos de Telis para Java. */
public class TesteParserDeEventosTelis extends MockObjectTestCase {

	private Mock mockProcessador;
	private Parser parser;

	/** Cria o mock. 
	 * @see junit.framework.TestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		// Any call not declared with expects fails the test. Each test therefore also checks that
		// nothing else was sent, for example no tratarNumero for a text.
		mockProcessador = mock(Processador.class);

		parser = new ParserDeEventosTelis((Processador) mockProcessador.proxy());
	}

	/**
	 * O parser deve notificar textos em ordem.
	 */
	public void testeParserNotificaTextosEmOrdem() {
		// The id/after chain makes the calls arrive in exactly this order, not just once each.
		mockProcessador.expects(once()).method("tratarTexto").with(
				eq("tipoDoComponente")).id("primeiro elemento");
		mockProcessador.expects(once()).method("tratarTexto").with(eq("nomeDoComponente")).after(
				"primeiro elemento").id("segundo elemento");
		mockProcessador.expects(once()).method("tratarTexto").with(eq("nomeDoEvento")).after(
				"segundo elemento");

		// Spaces between quoted texts fall outside the quotes and are dropped, so only the three
		// texts are reported.
		parser.parse("['tipoDoComponente' 'nomeDoComponente' 'nomeDoEvento']");
	}

	/**
	 * O parser deve notificar corretamente textos com espaços.
	 */
	public void testeParserNotificaTextosComEspaçosCorretamente() {
		mockProcessador.expects(once()).method("tratarTexto").with(eq("tipo do componente"));

		// The inner spaces survive because tokens inside quotes are accumulated, not filtered.
		parser.parse("['tipo do componente']");
	}

	/**
	 * O parser deve notificar corretamente textos entre aspas duplas.
	 */
	public void testeParserNotificaTextosComAspasDuplasCorretamente() {
		mockProcessador.expects(once()).method("tratarTexto").with(eq("tipo do componente"));

		// Double quotes open and close text just like single quotes.
		parser.parse("[\"tipo do componente\"]");
	}

	/**
	 * O parser deve notificar números em ordem.
	 */
	public void testeParserNotificaNumerosEmOrdem() {
		mockProcessador.expects(once()).method("tratarNumero").with(eq(10)).id("primeiro elemento");
		mockProcessador.expects(once()).method("tratarNumero").with(eq(15)).after(
				"primeiro elemento").id("segundo elemento");
		mockProcessador.expects(once()).method("tratarNumero").with(eq(20)).after(
				"segundo elemento");

		parser.parse("[10 15 20]");
	}

	/**
	 * O parser dever notificar a existência de uma nova lista internamente dentro da já existente,
	 * sinalizando o início da lista interna e o seu fim.
	 */
	public void testeParserNotificaExistenciaDeListaInternaCorretamente() {
		mockProcessador.expects(once()).method("tratarNumero").with(eq(10)).id("primeiro elemento");
		mockProcessador.expects(once()).method("notificarInicioDeLista").withNoArguments().after(
				"primeiro elemento").id("inicio da lista interna");
		mockProcessador.expects(once()).method("tratarNumero").with(eq(15)).after(
				"inicio da lista interna").id("segundo elemento");
		mockProcessador.expects(once()).method("tratarNumero").with(eq(20)).after(
				"segundo elemento").id("terceiro elemento");
		mockProcessador.expects(once()).method("notificarFimDeLista").withNoArguments().after(
				"terceiro elemento").id("fim da lista interna");
		mockProcessador.expects(once()).method("tratarNumero").with(eq(25)).after(
				"fim da lista interna");

		// Only the outer brackets are stripped. The inner [ and ] become start/end notifications
		// around 15 and 20.
		parser.parse("[10 [15 20] 25]");
	}

	/**
	 * Testa a diferenciação entre comandos em texto (TECLADO, por exemplo) e números.
	 */
	public void testeParserDiferenciaComandosDeNumero() {
		mockProcessador.expects(once()).method("tratarTexto").with(eq("TECLADO")).id(
				"primeiro elemento");
		mockProcessador.expects(once()).method("tratarNumero").with(eq(20)).after(
				"primeiro elemento");

		// The unquoted word becomes text because Integer.parseInt fails on it.
		parser.parse("[TECLADO 20]");
	}
}
