package br.ufsc.edugraf.telis.maquina;

import br.ufsc.edugraf.telis.maquina.linguagem.HellCase;
import br.ufsc.edugraf.telis.maquina.linguagem.compilador.ParaCompilador;
import br.ufsc.edugraf.telis.maquina.palavras.Giria;
import br.ufsc.edugraf.telis.maquina.palavras.Imagem;
import br.ufsc.edugraf.telis.maquina.palavras.Palavra;
import br.ufsc.edugraf.telis.maquina.palavras.Som;
import br.ufsc.edugraf.telis.util.estruturasDeDados.Dicionario;
import br.ufsc.edugraf.telis.util.estruturasDeDados.Visitante;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observer;

/**
 * Classe que representa um contexto de edição de um atrela Telis.
 */
public class ContextoDeEdicao extends Omega implements Compilador {
	/**
	 * renomearModelo uses this to treat names that normalize alike as the same name.
	 */
	private NormalizadorTelis normalizador = new NormalizadorDeNomesTelis();
	private Dicionario agendasPrimitivas = new Dicionario();
	private Dicionario imagens = new Dicionario();
	private Dicionario sons = new Dicionario();
	private Dicionario modelos = new Dicionario();
	/**
	 * Lock object handed out by obterAgendasSync. This class never synchronizes on it itself.
	 */
	private Object agendasSync = new Object();
	private ParaCompilador compilador;
	private HellCase hellCase = new HellCase();

	public ContextoDeEdicao() {
		// Replaces the empty dictionary from the field initializer with the primitives from
		// HellCase, which the lookups and the removal checks use.
		agendasPrimitivas = hellCase.obterDicionario();

		// Built after the fields are set, since it receives this context.
		compilador = new ParaCompilador(this);
	}

	public Object obterAgendasSync() {
		return agendasSync;
	}

	/**
	 * Verifica se o nome é válido (por exemplo, não conter espaços).
	 * 
	 * @param nome Nome a ser verificado.
	 * 
	 * @throws ExcecaoEmTelis Caso encontre irregularidades no nome.
	 */
	public void verificarNomeDaPalavra(String nome) throws ExcecaoEmTelis {
		// The checks run in order. An empty name passes the space check and is rejected by the
		// next one, before charAt(0) could throw.
		if (nome.indexOf(" ") != -1)
			throw new ExcecaoEmTelis("O nome não pode conter espaços: ["
					+ nome + "]");
		if (nome.equals(""))
			throw new ExcecaoEmTelis("Nome inválido: [vazio]");
		if (Character.isDigit(nome.charAt(0)))
			throw new ExcecaoEmTelis("Nome não pode começar com número: ["
					+ nome + "]");

		// Only letters, digits and '_' are allowed. For example, "gato_2" passes and "gato-2"
		// fails on '-'.
		for (int i = 0; i < nome.length(); i++) {
			if (!(Character.isLetterOrDigit(nome.charAt(i))
					|| nome.charAt(i) == '_'))
				throw new ExcecaoEmTelis("Nome contém caractere inválido: "
						+ nome.charAt(i) + "");
		}

	}

	/**
	 * Verifica se existe uma atriz pré-definida com o nome passado como
	 * parâmetro.
	 * 
	 * @param nome Nome do modelo a ser procurado.
	 */
	public boolean existeModelo(String nome) {
		return modelos.obterElemento(nome) != null;
	}

	/**
	 * Substitui o modelo de atriz previamente cadastrado, com o mesmo nome,
	 * pelo parâmetro passado. Se não existirem modelos com o mesmo nome, então
	 * a operação se resume a uma inclusão do novo modelo.
	 * 
	 * @param modelo
	 *            Modelo a ser inserido.
	 * @throws ExcecaoEmTelis
	 *             Caso a agenda "iniciar" do modelo não compilar.
	 */
	public void substituirModelo(Modelo modelo) throws ExcecaoEmTelis {
		// Removing first turns the inclusion into a replacement. "iniciar" is compiled before, so a
		// compile error keeps the previous model.
		compilarIniciar(modelo);
		modelos.removerDescritor(modelo.obterNome());
		incluirModelo(modelo);
	}

	/**
	 * Inclui um modelo de atriz neste contexto de edição.
	 * 
	 * @param modelo
	 *            Modelo a ser inserido.
	 * @throws ExcecaoEmTelis
	 *             Caso a agenda "iniciar" do modelo não compilar.
	 */
	public void incluirModelo(Modelo modelo) throws ExcecaoEmTelis {
		// "iniciar" is compiled before the model is stored, so a compile error leaves the
		// dictionary unchanged.
		compilarIniciar(modelo);

		modelos.adicionarElemento(modelo.obterNome(), modelo);

		// Tells the observers added through adicionarObservadorNosModelos about the change.
		modelos.notifyObservers();
	}

	private void compilarIniciar(Modelo modelo) throws ExcecaoEmTelis {
		if (!modelo.obterAgendaLocal("iniciar").comoGiria().estaCompilada())
			compilarGiria(modelo.obterAgendaLocal("iniciar").comoGiria());
	}

	/**
	 * Inclui uma nova imagem neste contexto de edição.
	 * 
	 * @param imagem Imagem a ser inserida.
	 * 
	 * @throws ExcecaoEmTelis Caso ocorra algum erro.
	 */
	public void incluirImagem(Imagem imagem) throws ExcecaoEmTelis {
		// Images and sounds are name-checked before being stored. Models are not checked here.
		verificarNomeDaPalavra(imagem.obterNome());

		imagens.adicionarElemento(imagem.obterNome(), imagem);
	}

	/**
	 * Inclui um som neste contexto de edição.
	 * 
	 * @param som Som a ser inserido.
	 * 
	 * @throws ExcecaoEmTelis Caso ocorra algum erro.
	 */
	public void incluirSom(Som som) throws ExcecaoEmTelis {
		verificarNomeDaPalavra(som.obterNome());

		sons.adicionarElemento(som.obterNome(), som);
	}

	/**
	 * Verifica se já existe uma palavra com o nome passado como parâmetro.
	 */
	public void verificarExistenciaDeSímbolo(Palavra palavra)
			throws ExcecaoEmTelis {
		// Primitives, images and sounds are consulted. Models are not checked.
		if (agendasPrimitivas.obterElemento(palavra.obterNome()) != null)
			throw new ExcecaoEmTelis("Já existe uma primitiva como o nome: "
					+ palavra.obterNome());
		if (imagens.obterElemento(palavra.obterNome()) != null)
			throw new ExcecaoEmTelis("Já existe uma imagem como o nome: "
					+ palavra.obterNome());
		if (sons.obterElemento(palavra.obterNome()) != null)
			throw new ExcecaoEmTelis("Já existe um som com o nome: "
					+ palavra.obterNome());
	}

	/**
	 * Obtém o modelo de atriz deste contexto de atrela Telis.
	 * 
	 * @param nome Nome do modelo a ser procurado.
	 */
	public Modelo obterModelo(String nome) {
		return (Modelo) modelos.obterElemento(nome);
	}

	public Dicionario obterSons() {
		return sons;
	}

	/**
	 * Obtém o dicionário de imagens.
	 */
	public Dicionario obterImagens() {
		return imagens;
	}

	/**
	 * Obtém uma palavra armazenada neste contexto do atrela Telis.
	 * 
	 * @param nome Nome da palavra a ser recuperada.
	 */
	public synchronized Palavra obterPalavra(String nome) {
		Palavra p;

		// Lookup order is images, then sounds, then primitives, so an image shadows a sound or
		// primitive of the same name.
		if ((p = (Palavra) imagens.obterElemento(nome)) != null)
			return p;

		Palavra palavraDoSom;
		if ((palavraDoSom = (Palavra) sons.obterElemento(nome)) != null)
			return palavraDoSom;

		return (Palavra) agendasPrimitivas.obterElemento(nome);
	}

	/**
	 * Obtém uma palavra armazenada no contexto deste escopo, através do escopo,
	 * ou das primitivas do atrela Telis.
	 * 
	 * @param nome Nome da palavra a ser recuperada.
	 */
	public synchronized Palavra obterPalavra(Escopo escopo, String nome) {
		Palavra p;

		// The actor's own agenda takes precedence over images, sounds and primitives. escopo.ator
		// must be set.
		if ((p = escopo.ator.obterAgenda(nome)) != null)
			return p;

		if ((p = (Palavra) imagens.obterElemento(nome)) != null)
			return p;

		if ((p = (Palavra) sons.obterElemento(nome)) != null)
			return p;

		return (Palavra) agendasPrimitivas.obterElemento(nome);
	}

	/**
	 * Obtém o dicionário de primitivas do atrela.
	 */
	public Dicionario obterPrimitivas() {
		return agendasPrimitivas;
	}

	/**
	 * Remove uma atriz neste contexto de edição.
	 * 
	 * @param nome Nome da atriz a ser removida.
	 */
	public void removerAtor(String nome) throws ExcecaoEmTelis {
		// An actor is removed by removing its model.
		removerModelo(nome);
	}

	/**
	 * Remove uma imagem neste contexto de edição.
	 * 
	 * @param nome Nome da imagem a ser removida.
	 * @throws ExcecaoEmTelis
	 *             Caso ocorra algum problema.
	 */
	public synchronized void removerImagem(String nome)
			throws ExcecaoEmTelis {
		// An absent name is ignored. A present name still goes through verificarSeEhPrimitiva,
		// which throws for primitives.
		if (imagens.obterElemento(nome) != null)
			imagens.removerElemento(verificarSeEhPrimitiva(nome));
	}

	/**
	 * Remove um som neste contexto de edição.
	 * 
	 * @param nome Nome do som a ser removido.
	 * @throws ExcecaoEmTelis
	 *             Caso ocorra algum problema.
	 */
	public synchronized void removerSom(String nome) throws ExcecaoEmTelis {
		if (sons.obterElemento(nome) != null)
			sons.removerElemento(verificarSeEhPrimitiva(nome));
	}

	/**
	 * Verifica se a palavra com o nome passado como parâmetro é uma primitiva.
	 */
	private Object verificarSeEhPrimitiva(String nome)
			throws ExcecaoEmTelis {
		// obterPalavra searches images first, so for an image name this returns the image object
		// itself, which is then removed by value.
		Object palavra = obterPalavra(nome);
		if (palavra == null)
			throw new ExcecaoEmTelis("Palavra não encontrada: " + nome);
		if (agendasPrimitivas.obterElemento(nome) != null)
			throw new ExcecaoEmTelis(
					"Não é possível remover uma primitiva (" + nome + ")");
		return palavra;
	}

	/**
	 * Visita os modelos de atriz do contexto de edição do atrela.
	 * 
	 * @param visitante
	 *            Visitante dos modelos.
	 */
	public void visitarModelos(Visitante visitante) {
		modelos.receberVisitante(visitante);
	}

	/**
	 * Adiciona um observador para os modelos.
	 * 
	 * @param observer Observador a ser adicionado.
	 */
	public void adicionarObservadorNosModelos(Observer observer) {
		modelos.addObserver(observer);
	}

	/**
	 * Retira um observador dos modelos.
	 * 
	 * @param observer Observador a ser retirado.
	 */
	public void retirarObservadorDeModelos(Observer observer) {
		modelos.deleteObserver(observer);
	}

	/**
	 * Compila uma giria, neste contexto do atrela Telis.
	 * 
	 * @param giria Giria a ser compilada.
	 * @throws ExcecaoEmTelis
	 *             Caso ocorra algum erro.
	 */
	public void compilarGiria(Giria giria) throws ExcecaoEmTelis {
		// Delegates to the ParaCompilador built in the constructor.
		compilador.compilarGiria(giria);
	}

	/**
	 * Compila uma giria como programa.
	 * 
	 * @param giria Giria a ser compilada.
	 * 
	 * @throws ExcecaoEmTelis Caso a agenda não seja compilável.
	 */
	public void compilarPrograma(Giria giria) throws ExcecaoEmTelis {
		compilador.compilarPrograma(giria);
	}

	/**
	 * Remove um modelo de atriz deste contexto de edição.
	 * 
	 * @param nome
	 *            Nome do modelo a ser removido.
	 * @throws ExcecaoEmTelis
	 *             Caso náo exista o modelo tentado remover.
	 */
	public void removerModelo(String nome) throws ExcecaoEmTelis {
		Modelo modelo = (Modelo) modelos.obterElemento(nome);
		if (modelo == null)
			throw new ExcecaoEmTelis("Modelo/molde inexistente: " + nome);

		// Retira este molde das listas de moldes dos outros modelos.
		if (modelo.éMolde()) {
			// Every other model is scanned by index. Each matching entry in its molde list is
			// removed through the iterator.
			for (int i = 0; i < modelos.tamanho(); i++) {
				Modelo m = (Modelo) modelos.obterElemento(i);
				if (m == modelo)
					continue;

				Iterator<Modelo> e = m.obterIteradorDeMoldes();
				while (e.hasNext())
					if (e.next().equals(modelo))
						e.remove();
			}
		}

		// The entry is removed only after references from other models are cleared.
		modelos.removerDescritor(nome);
		modelos.notifyObservers();
	}

	/**
	 * Renomeia um modelos deste contexto de edição.
	 * 
	 * @param nomeAntigo
	 *            Nome antigo do modelo.
	 * @param novoNome
	 *            Novo nome do modelo.
	 * @throws ExcecaoEmTelis
	 *             Caso não exista modelo com o nomeAntigo, ou ja exista modelo
	 *             com o nome novoNome.
	 */
	public void renomearModelo(String nomeAntigo, String novoNome)
			throws ExcecaoEmTelis {
		// Returns early when both names normalize the same, before any existence check.
		if (normalizador.sãoIguais(nomeAntigo, novoNome))
			return;

		// The target is checked before the source, so if both checks fail, the "já existe" message
		// is the one reported.
		if (modelos.obterElemento(novoNome) != null)
			throw new ExcecaoEmTelis("Modelo/molde \"" + novoNome
					+ "\" já existe.");
		Modelo modelo = (Modelo) modelos.obterElemento(nomeAntigo);
		if (modelo == null)
			throw new ExcecaoEmTelis("Modelo/molde \"" + nomeAntigo
					+ "\" não  existe.");
		// Entries are keyed by name, so the model is taken out, renamed, then reinserted under
		// novoNome.
		modelos.removerDescritor(nomeAntigo);
		modelo.renomear(novoNome);
		modelos.adicionarElemento(novoNome, modelo);

		modelos.notifyObservers();
	}

	/**
	 * Obtém o número de modelos cadastrados neste contexto de edição.
	 */
	public int obterNúmeroDeModelos() {
		return modelos.tamanho();
	}

	/**
	 * Limpa o contexto de edição.
	 */
	public void limpar() {
		// Clears models and images. Sounds and primitives are kept.
		modelos.limpar();
		modelos.notifyObservers();

		obterImagens().limpar();
	}

	/**
	 * Obtém o dicionário de modelos.
	 * 
	 * @deprecated Para evitar mexer no dicionário diretamente.
	 * Use "obterNomesDeModelos()" quando for iterar pela lista de nomes.
	 */
	@Deprecated
	public Dicionario obterDicionarioDeModelos() {
		return modelos;
	}

	/**
	 * Obtém os nomes dos modelos. Usa o método "obterElemento(int)", que não é
	 * recomendado. É preciso pensar numa alternativa para passar através do
	 * dicionário.
	 */
	public List<String> obterNomesDeModelos() {
		// Names come out in dictionary index order.
		List<String> lista = new LinkedList<String>();

		for (int i = 0; i < modelos.tamanho(); i++) {
			Modelo modelo = (Modelo) modelos.obterElemento(i);
			lista.add(modelo.obterNome());
		}

		return lista;
	}

}
