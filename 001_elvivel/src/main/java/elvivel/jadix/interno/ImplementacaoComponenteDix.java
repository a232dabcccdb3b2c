package elvivel.jadix.interno;

import elvivel.jadix.excecoes.ExcecaoJadixComponenteInexistente;
import elvivel.jadix.excecoes.ExcecaoJadixConversaoNaoPossivel;
import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.fachada.NotificavelPorDix;
import elvivel.jadix.fachada.TiposDeComponentesDix;
import elvivel.jadix.interno.manipuladorDeEventos.GuardaDeTratadores;
import elvivel.jadix.interno.manipuladorDeInterface.ComandoJavascriptProxy;
import elvivel.jadix.interno.manipuladorDeInterface.ComandoJavascriptStrategy;
import elvivel.jadix.tiposPrimitivos.Coordenadas;
import elvivel.pichador.desenho.Cor;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Implementação de ComponenteDix. Através deste objeto, vários métodos
 * para manipular componentes DIX podem ser feitos.
 * 
 */
public class ImplementacaoComponenteDix implements ComponenteDix {

	/**
	 * Nome do componente.
	 * Para que um componente seja especificado, bastanto fornecer o nome do seu componente
	 * no DIX. Exemplo: o componente Botao("saudacao") poderá ser especificado por meio de
	 * ComponenteDix componente = new  ImplementacaoComponenteDix("saudacao")
	 */
	private String nome; 

	/**
	 * Objeto usado para mandar comandos javascript que será usado por este componente.
	 */
	private ComandoJavascriptStrategy comandoJavascript;

	/**
	 * Cria um componente DIX a partir de seu nome no DIX.
	 * @param nome O nome do componente no DIX.
	 */
	public ImplementacaoComponenteDix(String nome){
		this.nome = nome;
		// nome must be assigned first because criarComandoJavascript builds the proxy from it. A
		// subclass override runs here, before the subclass's own fields are initialized.
		comandoJavascript = criarComandoJavascript();
	}


	/**
	 * Cria o objeto que será usado para mandar comandos JavaScript 
	 * @return o objeto usado para mandar comandos JavaScript
	 */
	protected ComandoJavascriptStrategy criarComandoJavascript() {
		return new ComandoJavascriptProxy(nome);
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarAltura(int)
	 */
	public ComponenteDix fixarAltura(int altura) {
		comandoJavascript.executar("fixarAltura", altura);
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterAltura()
	 */
	public int obterAltura() {
		// The text returned is parsed as a double and truncated toward zero, so "12.7" gives 12
		// and "-3.9" gives -3. Non-numeric text throws NumberFormatException.
		return (int)Double.parseDouble(comandoJavascript.executar("obterAltura"));
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarLargura(int)
	 */
	public ComponenteDix fixarLargura(int largura) {
		comandoJavascript.executar("fixarLargura", largura);
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterLargura()
	 */
	public int obterLargura(){
		return (int)Double.parseDouble(comandoJavascript.executar("obterLargura"));
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarEsquerda(int)
	 */
	public ComponenteDix fixarEsquerda(int esquerda) {
		comandoJavascript.executar("fixarEsquerda", esquerda);
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterEsquerda()
	 */
	public int obterEsquerda(){
		return (int)Double.parseDouble(comandoJavascript.executar("obterEsquerda"));
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarTopo(int)
	 */
	public ComponenteDix fixarTopo(int topo) {
		comandoJavascript.executar("fixarTopo", topo);
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterTopo()
	 */
	public int obterTopo(){
		return (int)Double.parseDouble(comandoJavascript.executar("obterTopo"));
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarDimensoes(java.awt.Dimension)
	 */
	public ComponenteDix fixarDimensoes(Dimension dimensão) {
		// Two separate commands are sent, width first and then height.
		comandoJavascript.executar("fixarLargura", dimensão.width);
		comandoJavascript.executar("fixarAltura", dimensão.height);
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterDimensoes()
	 */
	public Dimension obterDimensoes(){
		Dimension dimensaoObtida = new Dimension();
		// Height and width are read with two separate calls.
		dimensaoObtida.height = (int)Double.parseDouble(comandoJavascript.executar("obterAltura"));
		dimensaoObtida.width = (int)Double.parseDouble(comandoJavascript.executar("obterLargura"));
		return dimensaoObtida;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarCoordenadas(elvivel.jadix.tiposPrimitivos.Coordenadas)
	 */
	public ComponenteDix fixarCoordenadas(Coordenadas coordenadas) {
		comandoJavascript.executar("fixarEsquerda", coordenadas.obterEsquerda());
		comandoJavascript.executar("fixarTopo", coordenadas.obterTopo());
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterCoordenadas()
	 */
	public Coordenadas obterCoordenadas(){
		// The (0,0) start values are always overwritten by the two reads below.
		Coordenadas coordenadasObtenido = new Coordenadas(0,0);
		coordenadasObtenido.fixarEsquerda((int)Double.parseDouble(comandoJavascript.executar("obterEsquerda")));
		coordenadasObtenido.fixarTopo((int)Double.parseDouble(comandoJavascript.executar("obterTopo")));
		return coordenadasObtenido;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterNome()
	 */
	public String obterNome() {
		return nome;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarCor(int, int, int)
	 */
	public ComponenteDix fixarCor(int vermelho, int verde, int azul) {
		// The three channels travel as one Cor rather than three numbers.
		comandoJavascript.executar("fixarCor", new Cor(vermelho, verde, azul));
		return this;
	}


	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterCor()
	 */
	public Cor obterCor(){
		return new Cor(comandoJavascript.executar("obterCor"));
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarCorDePreenchimento(int, int, int)
	 */
	public ComponenteDix fixarCorDePreenchimento(int vermelho, int verde, int azul) {
		comandoJavascript.executar("fixarCorDePreenchimento", new Cor(vermelho, verde, azul));
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterCorDePreenchimento()
	 */
	public Cor obterCorDePreenchimento(){
		return new Cor(comandoJavascript.executar("obterCorDePreenchimento"));
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarTexto(java.lang.String)
	 */
	public ComponenteDix fixarTexto(String texto) {
		comandoJavascript.executar("fixarTexto", texto);
		return this;
	}


	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterTexto()
	 */
	public String obterTexto() {
		return comandoJavascript.executar("obterTexto");
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#adicionarAoTexto(java.lang.String)
	 */
	public ComponenteDix adicionarAoTexto(String texto) {
		comandoJavascript.executar("adicionarAoTexto", texto);
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarLista(java.util.List)
	 */
	public ComponenteDix fixarLista(List<String> listaParaFixar) {
		// The component is cleared first, so it ends up with exactly the given options in list
		// order. An empty list leaves it with no options.
		comandoJavascript.executar("limpar");
		for(int i=0; i < listaParaFixar.size(); i++){
			comandoJavascript.executar("fixarOpcao", listaParaFixar.get(i));
		}
		return this;
	}



	/**
	 * The returned text is split on commas and each item is trimmed. StringTokenizer drops empty
	 * items, so "a, b,,c" gives [a, b, c]. An option that contains a comma comes back as two
	 * entries.
	 */
	public List<String> obterLista(){
		List<String> listaObtida = new ArrayList<String>();
		StringTokenizer tokenizer = new StringTokenizer(comandoJavascript.executar("obterLista"), ",", false);
		int i = 0;
		while (tokenizer.hasMoreTokens()) {
			// i always equals the current size, so this inserts at the end.
			listaObtida.add(i,tokenizer.nextToken().trim());
			i++;
		}
		return listaObtida;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#desabilitar()
	 */
	public ComponenteDix desabilitar() {
		comandoJavascript.executar("desabilitar");
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#habilitar()
	 */
	public ComponenteDix habilitar() {
		comandoJavascript.executar("habilitar");
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#tornarVisivel()
	 */
	public ComponenteDix tornarVisivel() {
		comandoJavascript.executar("tornarVisivel");
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#tornarInvisivel()
	 */
	public ComponenteDix tornarInvisivel() {
		comandoJavascript.executar("tornarInvisivel");
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#ixvaZa()
	 */
	public ComponenteDix ixvaZa() {
		comandoJavascript.executar("ixvaZa");
		return this;
	}



	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarProfundidade(int)
	 */
	public ComponenteDix fixarProfundidade(int profundidade) {
		comandoJavascript.executar("fixarProfundidade", profundidade);
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterProfundidade()
	 */
	public int obterProfundidade(){
		return (int)Double.parseDouble(comandoJavascript.executar("obterProfundidade"));
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarURI(String)
	 */
	public ComponenteDix fixarURI(String caminho){
		// On the JavaScript side the command is named fixarURL, and the getter uses obterURL.
		comandoJavascript.executar("fixarURL", caminho);
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterURI()
	 */
	public String obterURI(){
		return comandoJavascript.executar("obterURL");
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#cadastrarTratadorDeEventos(elvivel.jadix.fachada.NotificavelPorDix)
	 */
	public ComponenteDix cadastrarTratadorDeEventos(NotificavelPorDix tratador) {
		// The existence check comes first, so no handler is stored for a component that is not on
		// the page. GuardaDeTratadores must already be registered, or procurarServiço throws.
		if(!comandoJavascript.verificarExistenciaDoComponente()){
			throw new ExcecaoJadixComponenteInexistente(nome);
		}
		GuardaDeTratadores guardaDeTratadores = LocalizadorDeServicos.obterInstancia().procurarServiço(GuardaDeTratadores.class);
		guardaDeTratadores.inserirTratador(this, tratador);
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarValorInteiro(int)
	 */
	public ComponenteDix fixarValorInteiro(int i) {
		fixarTexto(String.valueOf(i));
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterValorInteiro()
	 */
	public int obterValorInteiro() {
		int valorInteiro = 0;
		// Surrounding spaces are trimmed before parsing, so " 42 " gives 42. "4,2" and empty text
		// throw ExcecaoJadixConversaoNaoPossivel.
		String  textoDoComponente = obterTexto().trim();
		try{
		   valorInteiro = Integer.parseInt(textoDoComponente);
		}catch(NumberFormatException exceção){
			throw new ExcecaoJadixConversaoNaoPossivel("Não é possível transformar texto \"" + textoDoComponente + "\" em número inteiro");
		}
		return valorInteiro;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarValorReal(double)
	 */
	public ComponenteDix fixarValorReal(double valor) {
		// The value is written with a decimal comma, so 3.5 becomes "3,5" and 1.0E10 becomes
		// "1,0E10".
		fixarTexto(Double.toString(valor).replace(".", ","));
		return this;
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#obterValorReal()
	 */
	public double obterValorReal() {
		double valorReal = 0.0;
		String  textoDoComponente = obterTexto().trim();
		try{
		   // The comma is turned back into a dot, so both "3,5" and "3.5" read as 3.5. This
		   // round-trips whatever fixarValorReal wrote.
		   valorReal = Double.parseDouble(textoDoComponente.replace(",", "."));
		}catch(NumberFormatException exceção){
			throw new ExcecaoJadixConversaoNaoPossivel("Não é possível transformar texto \"" + textoDoComponente + "\" em número real");
		}
		return valorReal;
	}

	/**
	 * Indica se dois objetos ComponenteDix são iguais.
	 * @param umObjeto Objeto a ser comparado com o objeto atual.
	 * @return verdadeiro caso ambos os objetos sejam ImplementacaoComponenteDix com o mesmo nome, falso caso contrário.
	 */
	@Override
	public boolean equals(Object umObjeto) {
		// Equality depends only on nome. Any instance of this class or a subclass with the same
		// name counts as equal.
		boolean éIgual = false;
		if(umObjeto instanceof ImplementacaoComponenteDix
				&& ((ImplementacaoComponenteDix ) umObjeto).nome.equals(this.nome)){
			éIgual  = true;
		}
		return éIgual;
	}

	@Override
	public int hashCode() {
		return nome.hashCode();
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#criar(elvivel.jadix.fachada.TiposDeComponentesDix, java.lang.String)
	 */
	public void criar(TiposDeComponentesDix tipo, String nome) {
		// The component is created under the nome argument, which need not match this proxy's own
		// name.
		comandoJavascript.criarComponente(tipo, nome);
	}

	/* (non-Javadoc)
	 * @see elvivel.jadix.fachada.ComponenteDix#fixarLinhasEColunas(int, int)
	 */
	public ComponenteDix fixarLinhasEColunas(int linhas, int colunas) {
		// Lines are sent before columns in a single "fixarCelulas" command.
		comandoJavascript.executar("fixarCelulas", linhas, colunas);
		return this;
	}
}
